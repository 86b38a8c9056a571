package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

/**
 * A quest of the quest list (QuestDetailAction): what it asks and how far it is. A done quest's
 * button claims its reward (FinishQuestListener); another's only closes the dialog.
 */
public final class QuestDialog extends CustomDialog {
	/** The quest the button finishes: the one shown once it is done, else none. */
	final QuestProgress quest;

	public QuestDialog(QuestProgress progress) {
		super(progress.getQuest().getName(), 0);
		this.quest = progress.isCompleted() ? progress : null;
		setupRightTopClose();
		ViewUtil.setRichText(contentView, R.id.desc, progress.getQuest().getExtra() + "<br/><br/>"
				+ (quest != null ? "任务已完成，请领取奖励" : "任务进行中，还差" + progress.getTotalValue()));
		setButton(0, quest != null ? "领奖" : "确定", new FinishQuestListener(this));
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
