/*
 * Lets the user type a game server host name or address and applies it to GameServerClient when OK
 * is pressed.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.net.GameServerClient;

import java.net.InetAddress;

public final class ServerAddressDialog extends BaseDialog implements
		View.OnClickListener {

	private View view;
	private EditText nameField;
	private Button okButton;
	private Button closeButton;

	public ServerAddressDialog() {
		super();
		view = engine.inflate(R.layout.alert_edit);
		nameField = (EditText) view.findViewById(R.id.newName);
		okButton = (Button) view.findViewById(R.id.okBt);
		okButton.setOnClickListener(this);
		closeButton = (Button) view.findViewById(R.id.closeBt);
		closeButton.setOnClickListener(this);
	}

	/**
	 * show passes the inflated edit view to the BaseDialog show method.
	 */
	public void show() {
		show(view);
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// Any failure to resolve the text shows a format alert and keeps the previous address.
			// The dialog is dismissed after either button.
			try {
				InetAddress address = InetAddress.getByName(nameField.getText().toString());
				GameServerClient.getInstance().setAddress(address);
			} catch (Exception e) {
				engine.alert("格式不正确");
			}
		}
		dismiss();
	}

}
