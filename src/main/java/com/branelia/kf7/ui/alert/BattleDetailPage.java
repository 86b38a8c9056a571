package com.branelia.kf7.ui.alert;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;

import java.util.Iterator;
import java.util.List;

/**
 * The account of an arena battle, line by line, over its result (ArenaResultFragment); closing it
 * runs the callback, which shows the rank dialog.
 */
public final class BattleDetailPage extends BaseDialog {
	private final List details;
	private final Callback onClose;

	public BattleDetailPage(List details, Callback onClose) {
		this.details = details;
		this.onClose = onClose;
	}

	public void show() {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = details.iterator(); it.hasNext();)
			sb.append(sb.length() > 0 ? "\n" : "").append(it.next());
		View view = engine.inflate(R.layout.alert_common_custom);
		// the dialog's window is transparent: the account has the dialogs' backing under it
		view.setBackgroundResource(R.drawable.custom_dialog_s);
		((TextView) view.findViewById(R.id.desc)).setText(sb.toString());
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				onClose.invoke();
			}
		});
		show(view);
	}
}
