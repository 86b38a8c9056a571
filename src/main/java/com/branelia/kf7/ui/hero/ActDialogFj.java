package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 4: the activity as the activities table (prop_bonus_client.csv) tells it, its
 * name and its content.
 */
public final class ActDialogFj extends CustomDialog {

	public ActDialogFj() {
		super("", 0);
		setCloseButton("关闭", closeListener);
	}

	/**
	 * Fills the dialog from the type-4 activity of the table and shows it.
	 */
	public final void refreshList() {
		for (Object o : CacheMgr.actCache.getAllBonuses()) {
			ActType act = (ActType) o;
			if (act.getType() == 4) {
				setTitle(act.getName());
				ViewUtil.setRichText(contentView, R.id.desc, act.getContent());
			}
		}
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
