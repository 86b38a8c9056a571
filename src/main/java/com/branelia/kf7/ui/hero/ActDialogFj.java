package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 4: the running activity's notice.
 */
public final class ActDialogFj extends CustomDialog {

	public ActDialogFj() {
		super("活动", 0);
		ViewUtil.setRichText(contentView, R.id.desc, "活动进行中，请留意奖励。");
		setCloseButton("关闭", closeListener);
	}

	/**
	 * Shows the dialog.
	 */
	public final void refreshList() {
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
