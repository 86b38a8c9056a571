/*
 * Shows the combined sweep rewards for one campaign mode. Rewards for tiers 1, 2 and 3 are merged
 * across every battle of that mode, and each total is added as a reward view. An OK button closes
 * the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class SweepRewardAlert extends CustomDialog {

	public SweepRewardAlert(StageProgress campaign, CampaignMode mode) {
		super("查看扫荡奖励", 1);

		Reward3 reward1 = null;
		Reward3 reward2 = null;
		Reward3 reward3 = null;

		// Each tier keeps a running total that starts with the first battle's reward and takes
		// merge's return for later ones. Battles A, B, C give A.merge(B).merge(C) per tier; with
		// no battles all three totals stay null.
		for (Battle battle : (List<Battle>) campaign.getBattlesInMode(mode.number)) {
			reward1 = reward1 == null ? battle.getReward(mode
					.number, 1) : reward1
					.merge(battle.getReward(mode
							.number, 1));
			reward2 = reward2 == null ? battle.getReward(mode
					.number, 2) : reward2
					.merge(battle.getReward(mode
							.number, 2));
			reward3 = reward3 == null ? battle.getReward(mode
					.number, 3) : reward3
					.merge(battle.getReward(mode
							.number, 3));
		}
		ViewGroup group = (ViewGroup) this.dialogView
				.findViewById(R.id.reward);
		// Reward views are built with the player's current level and added in tier order 1, 2, 3.
		View reward = ViewUtil.createRewardView(reward1, 1, group, 0,
				GameSession.player.getLevel());
		group.addView(reward);
		reward = ViewUtil.createRewardView(reward2, 2, group, 0,
				GameSession.player.getLevel());
		group.addView(reward);
		reward = ViewUtil.createRewardView(reward3, 3, group, 0,
				GameSession.player.getLevel());
		group.addView(reward);
		
		super.setButton(0, "确    定", closeListener);
	}

	@Override
	protected View createView() {
		return engine
				.inflate(R.layout.alert_act_clear_reward, this.dialogView);
	}

}
