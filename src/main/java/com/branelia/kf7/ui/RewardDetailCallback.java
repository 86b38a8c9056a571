package com.branelia.kf7.ui;

import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.LevelUpDialog;

/**
 * What follows a reward shown from the bag once its list is closed (ItemSellPanel): the levels
 * it brought.
 */
final class RewardDetailCallback implements Callback {
	final ItemSellPanel panel;
	final Reward3 reward;

	RewardDetailCallback(ItemSellPanel panel, Reward3 reward) {
		this.panel = panel;
		this.reward = reward;
	}

	@Override
	public final void invoke() {
		new LevelUpDialog(reward).show();
	}
}
