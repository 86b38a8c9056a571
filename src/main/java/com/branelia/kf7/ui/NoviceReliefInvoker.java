package com.branelia.kf7.ui;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.FinishQuestInvoker;
import com.branelia.kf7.model.QuestProgress;

/**
 * Claims the novice relief: finishes the completed first task, shows its reward, then sets the
 * helper to the state of the task that now comes first (3 with none, 2 completed, 1 in progress).
 */
final class NoviceReliefInvoker extends FinishQuestInvoker {
	private final NoviceHelper helper;

	NoviceReliefInvoker(NoviceHelper helper, QuestProgress quest) {
		super(quest);
		this.helper = helper;
	}

	@Override
	protected void onSuccess() {
		super.onSuccess();
		QuestProgress next = GameSession.getFirstTask();
		helper.setState(next == null ? 3 : next.isCompleted() ? 2 : 1);
	}
}
