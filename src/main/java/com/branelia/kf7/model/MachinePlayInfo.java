/*
 * Wraps one machine-play reward record together with the hero found by its user id and its parsed
 * reward, and renders them as an HTML line naming the lucky player, the machine and the prize.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.MachinePlayType;
import com.branelia.kf7.proto.RewardEntry;

public final class MachinePlayInfo {
	private RewardEntry config;
	private Hero luckyInfo;
	private Reward3 reward;

	/**
	 * Returns null for a null record; otherwise the hero and reward are resolved once here and
	 * reused by the getters.
	 */
	public static MachinePlayInfo from(RewardEntry config) throws GameException {
		if (config == null)
			return null;
		MachinePlayInfo playInfo = new MachinePlayInfo();
		playInfo.config = config;
		playInfo.luckyInfo = CacheMgr.heroCache.get(config.getUserId());
		playInfo.reward = Reward3.fromMessage(config.getRewardInfo());
		return playInfo;
	}

	public Hero getLuckyInfo() {
		return luckyInfo;
	}

	public Reward3 getReward() {
		return reward;
	}

	/**
	 * Appends the reward text after buildDescription's prefix, so both the hero and the reward
	 * must be set.
	 */
	public String getDescription() {
		String desc = buildDescription();
		return desc + reward.getRewardText();
	}

	public String buildDescription() {
		StringBuilder desc = new StringBuilder();
		desc.append("幸运儿");
		desc
				.append("<font color='#B006CF'>" + luckyInfo.getEscapedLabel()
						+ "</font>");
		desc.append("通过");
		// Picks the junior, middle or senior name from the machine config by type; any other type
		// falls back to a string resource.
		desc.append(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == config.getType() ? CacheMgr.machineConfig
				.getJuniorName() : MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == config.getType() ? CacheMgr.machineConfig
				.getMiddleName() : MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == config.getType() ? CacheMgr.machineConfig
				.getSeniorName() : GameContext.getInstance().getString(
				R.string.MachinePlayStatInfoClient_getMachineName_4));
		desc.append("获得了");
		return desc.toString();
	}
}
