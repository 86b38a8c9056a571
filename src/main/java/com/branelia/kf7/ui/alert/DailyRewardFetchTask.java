/*
 * Fetches the daily login reward in the background. run stores the server's reward. onSuccess
 * closes the reward dialog and shows that reward in a RewardTipDialog, whose callback refreshes
 * the page.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

final class DailyRewardFetchTask extends Invoker {

	private Reward3 reward;
	final DailyRewardDialog owner;
	
	DailyRewardFetchTask(DailyRewardDialog dailyRewardDialog) {
		super();
		this.owner = dailyRewardDialog;
	}

	@Override
	protected void run() throws GameException {
		// The reward is kept in a field because onSuccess reads it after run returns.
		reward = GameServerClient.getInstance().requestLogout();
	}

	@Override
	protected void onSuccess() {
		owner.dismiss();
		new RewardTipDialog("领奖成功", reward.build(), false, false, new DailyRewardFetchCallback(this)).show();
	}

	@Override
	protected String getFailMessage() {
		return "获取每日登录礼包失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "申请奖励中...";
	}

}
