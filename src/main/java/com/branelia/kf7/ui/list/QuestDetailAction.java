package com.branelia.kf7.ui.list;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.QuestDialog;

/**
 * Asks the server for the player's quests as they stand now, lists them again and shows the quest
 * tapped (QuestDialog).
 */
final class QuestDetailAction extends Invoker {
	private final QuestListAdapter adapter;
	private final QuestProgress quest;
	private QuestProgress current;

	QuestDetailAction(QuestListAdapter adapter, QuestProgress quest) {
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().requestDefaultTeam();
		current = GameSession.findTaskById(quest.getId());
	}

	@Override
	protected final void onSuccess() {
		// the list shows the quests as they stand now (the quest page reads them again)
		context.refresh();
		// a quest that is gone since (finished, or out of its time) is no longer listed
		if (current == null) {
			context.alert("该任务已不存在");
		} else {
			new QuestDialog(current).show();
		}
	}

	@Override
	protected final String getLoadingMessage() {
		return "获取任务信息中";
	}

	@Override
	protected final String getFailMessage() {
		return "获取任务信息失败";
	}
}
