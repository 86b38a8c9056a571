/*
 * Shows a one-button message dialog from the setoff_confirm layout: the content and the confirm
 * label are set as rich text, and button 0 closes the dialog through the inherited closeListener.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class AlertDialog extends CustomDialog {
	public AlertDialog(String title, String content, String confirmText) {
		super(title, 0);
		ViewUtil.setRichText(dialogView, R.id.msg, content);
		ViewUtil.setRichText(dialogView, R.id.confirm, confirmText);
		setButton(0, "", closeListener);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.setoff_confirm, dialogView);
	}
}
