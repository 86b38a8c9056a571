/*
 * Asks for another player's numeric ID and checks it locally. A valid ID starts a lookup task
 * that, on success, closes this dialog and opens the charge screen for that player. Cancel just
 * closes the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;

public final class OpponentIdDialog extends CustomDialog implements OnClickListener {

	private EditText numberInput;
	private Button confirmButton;
	private Button cancelButton;

	public OpponentIdDialog() {
		super("输入对方ID", 0);
		numberInput = (EditText) contentView.findViewById(R.id.number);
		confirmButton = (Button) contentView.findViewById(R.id.confirm);
		cancelButton = (Button) contentView.findViewById(R.id.cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		numberInput.setText("");
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.recharge_other_input);
	}

	@Override
	public void onClick(View v) {
		// Every rejected input shows the same alert and leaves the dialog open for another try.
		if (v == confirmButton) {
			String numberStr = numberInput.getText().toString().trim();
			if (numberStr.length() == 0) {
				engine.alert("请输入有效ID");
				return;
			}

			int playerId;
			try {
				// Non-digit text or a value beyond int range, such as "9999999999", throws here
				// and is rejected like empty input.
				playerId = Integer.valueOf(numberStr);
			} catch (NumberFormatException e) {
				engine.alert("请输入有效ID");
				return;
			}
			// Example: "99999" is rejected and "100000" passes.
			if (playerId < 100000) {
				engine.alert("请输入有效ID");
				return;
			}

			// The dialog is not dismissed here; the task dismisses it only after the player is
			// found.
			new QueryPlayerInfoTask(this, playerId).start2();
		} else if (v == cancelButton) {
			dismiss();
		}
	}

}
