/*
 * Shows a dialog with the given title and places the content text in the desc view of a scrolling
 * layout, then sets up a close button.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class ScrollTextDialog extends CustomDialog {

	public ScrollTextDialog(String title, String content) {
		super(title, 1);
		
		ViewUtil.setText(dialogView, R.id.desc, content);
		setupCloseButton();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
