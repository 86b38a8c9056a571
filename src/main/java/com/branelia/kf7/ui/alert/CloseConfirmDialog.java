/*
 * Shows a confirmation dialog inflated from the touch_close_confirm layout. It fills in the title
 * and message text and wires a caller-supplied listener to button slot 2 before display.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class CloseConfirmDialog extends CustomDialog {

	public CloseConfirmDialog() {
		super(0, true);
	}
	
	public void showCloseConfirm(String confirmText, String title, View.OnClickListener listener) {
		setTitle(title);
		ViewUtil.setText(contentView.findViewById(R.id.content), confirmText);
		setButton(2, "", listener);
		super.show();
		// This runs after super.show(), so it hides the child in the dialog view as show leaves
		// it.
		ViewUtil.hideChild(dialogView, R.id.closeDesc);
	}
	
	
	@Override
	protected View createView() {
		return engine.inflate(R.layout.touch_close_confirm);
	}
}
