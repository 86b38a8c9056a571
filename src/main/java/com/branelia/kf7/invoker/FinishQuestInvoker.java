/*
 * Completes one quest on the server and shows its reward. run sends the quest's code, drops the
 * quest from the session, then requests the default team. onSuccess plays a sound, shows the
 * reward and opens a reward tip dialog built from it.
 */
package com.branelia.kf7.invoker;

import android.util.Log;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.alert.RewardTipDialog;

public class FinishQuestInvoker extends Invoker {

	protected Reward3 result;
	protected QuestProgress quest;

	public FinishQuestInvoker(QuestProgress quest) {
		this.quest = quest;
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().finishQuest(
				quest.getQuest().getCode());
		GameSession.removeTask(quest);
		// A failure in this follow-up request is only logged, so it does not turn the finished
		// quest into an error.
		try {
			GameServerClient.getInstance().requestDefaultTeam();
		} catch (Exception e) {
			Log.e("FinishQuestInvoker", "fail to refresh quest data", e);
		}
	}

	@Override
	protected void onSuccess() {
		SoundPlayer.play(R.raw.sfx_receive);
		context.showResult(result, false, true);
		new RewardTipDialog("领取奖励", result.build()).show();
	}

	@Override
	protected final String getFailMessage() {
		return context.getString(R.string.FinishQuestInvoker_failMsg);
	}

	@Override
	protected final String getLoadingMessage() {
		return context.getString(R.string.FinishQuestInvoker_loadingMsg);
	}
}
