package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 7: the guild honor rank's notice.
 */
public final class ActDialogGc extends CustomDialog {

	public ActDialogGc() {
		super("公会荣誉", 0);
		ViewUtil.setRichText(contentView, R.id.desc, "达成公会荣誉可领取奖励。");
		setCloseButton("关闭", closeListener);
	}

	/**
	 * Shows the dialog.
	 */
	public final void open() {
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
