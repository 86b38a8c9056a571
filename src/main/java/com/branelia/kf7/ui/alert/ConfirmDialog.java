/*
 * Two-button confirmation dialog built from the alert_confirm layout. The instance initializer
 * finds a confirm button, a cancel button and the message view. After that, showConfirm or
 * showConfirmWithTip fills in the message and shows or hides the tip line. Each of them then
 * attaches its own set of click and cancel listeners and shows the dialog. Because the listeners
 * are replaced on every call, one instance can be shown again in either style.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class ConfirmDialog extends CustomDialog {

	protected View confirmButton;
	protected View cancelButton;
	protected TextView messageView;

	public ConfirmDialog(String title) {
		super(title, 0);
	}

	public ConfirmDialog() {
		super(1);
	}

	/**
	 * Uses ConfirmCallbackListener, DismissClickListener2 and DismissCancelListener, so the
	 * confirm callback runs before the dialog closes.
	 */
	public final void showConfirm(String msg, final Callback confirm) {
		showMessage(msg, null);
		confirmButton.setOnClickListener(new ConfirmCallbackListener(this,
				confirm));
		cancelButton.setOnClickListener(new DismissClickListener2(this));
		dialog.setOnCancelListener(new DismissCancelListener(this));
		super.show();
	}

	/**
	 * Uses ConfirmWithTipListener, CancelClickListener and CancelDialogListener, so the dialog is
	 * dismissed before the callback runs.
	 */
	public final void showConfirmWithTip(String msg, String tip,
			final Callback callback) {
		showMessage(msg, tip);
		confirmButton.setOnClickListener(new ConfirmWithTipListener(this,
				callback));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		dialog.setOnCancelListener(new CancelDialogListener(this));
		super.show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_confirm);
	}

	public final View getConfirmButton() {
		return confirmButton;
	}

	public final void enlargeMessageText() {
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the message text becomes 13sp.
		messageView.setTextSize(2, 13);
	}

	{
		// Initializer blocks run after the super constructor returns, so setButton and contentView
		// depend on state that CustomDialog has already built.
		confirmButton = setButton(1, "确    认", null);
		// The base closeListener is only a default here; both show methods replace it before the
		// dialog is shown.
		cancelButton = setButton(2, "取    消", closeListener);
		messageView = (TextView) contentView.findViewById(R.id.msg);
	}

	private void showMessage(String msg, String tip) {
		ViewUtil.setText(messageView, msg);
		// A null or empty tip hides msgTip, so a tip left from an earlier show call does not stay
		// visible.
		if (tip != null && !"".equals(tip)) {
			ViewUtil.setText(contentView.findViewById(R.id.msgTip), tip);
			ViewUtil.show(contentView.findViewById(R.id.msgTip));
		} else {
			ViewUtil.hide(contentView.findViewById(R.id.msgTip));
		}
	}
}
