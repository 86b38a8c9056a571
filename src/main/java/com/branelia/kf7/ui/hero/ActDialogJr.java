package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 6: the mars honor rank's notice.
 */
public final class ActDialogJr extends CustomDialog {

	public ActDialogJr() {
		super("战神荣誉", 0);
		ViewUtil.setRichText(contentView, R.id.desc, "达成战神荣誉可领取奖励。");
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
