/*
 * Notice dialog with the title "通知" built from the alert_notify layout. It always has a close
 * button and has an action button only when an action label is given. The message is written into
 * its view each time the dialog is shown.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class NotifyDialog extends CustomDialog {

	private String message;
	Callback closeCallback2;

	public NotifyDialog(String action, String message,
			Callback closeCallback) {
		super("通知", 0);
		this.message = message;
		this.closeCallback2 = closeCallback;
		// A null, empty or whitespace-only action label, for example "  ", adds no action button,
		// so only the close button remains.
		boolean actionIsEmpty = action == null || action.trim().length() == 0;
		if (!actionIsEmpty) {
			setButton(0, action, new NotifyCloseListener(this));
		}
		setButton(1, "关闭", closeListener);
	}

	@Override
	public final void show() {
		// The message is set here rather than in the constructor, so every show writes the stored
		// text into the desc view.
		ViewUtil.setText(contentView, R.id.desc, message);
		super.show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_notify, dialogView);
	}

}
