package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

/**
 * The reward quest of an activity: the activity's name as the title, then the quest's name and
 * whether it is complete.
 */
public final class ActRewardDialog extends CustomDialog {

	public ActRewardDialog(QuestProgress progress, ActType act) {
		super(act.getName(), 0);
		String quest = progress.getQuest() == null ? "" : progress.getQuest().getName();
		ViewUtil.setRichText(contentView, R.id.desc,
				quest + "<br/>" + (progress.isCompleted() ? "已完成" : "未完成"));
		setCloseButton("关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
