package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 8: the hero honor rank's notice.
 */
public final class ActDialogHe extends CustomDialog {

	public ActDialogHe() {
		super("英雄荣誉", 0);
		ViewUtil.setRichText(contentView, R.id.desc, "达成英雄荣誉可领取奖励。");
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
