package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * A titled text: setTexts fills the title and the rich-text body, then shows the dialog.
 */
public final class TextContentDialog extends CustomDialog {

	public TextContentDialog() {
		super(0);
		setCloseButton("关闭", closeListener);
	}

	public final void setTexts(String title, String content) {
		setTitle(title);
		ViewUtil.setRichText(contentView, R.id.desc, content == null ? "" : content);
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
