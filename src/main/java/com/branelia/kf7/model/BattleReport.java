package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened in one battle, as the lines of its log (HTML text, one a round or event).
 */
public final class BattleReport {
	private List logs = new ArrayList();

	private boolean win;

	private List rewardItems;

	private CampaignInfo campaign;

	private LossInfo loss;

	/**
	 * Takes the outcome of a battle the server fought: whether it was won.
	 */
	public final void setBattleData(com.branelia.kf7.proto.PlayerInfo data) {
		win = data != null && data.isWin();
	}

	public final boolean isWin() {
		return win;
	}

	/** The items won, as RewardItem; null when none. */
	public final List getRewardItems() {
		return rewardItems;
	}

	public final void setRewardItems(List rewardItems) {
		this.rewardItems = rewardItems;
	}

	/** The campaign fought; its level sets the level of equipment won. */
	public final CampaignInfo getCampaign() {
		return campaign;
	}

	public final void setCampaign(CampaignInfo campaign) {
		this.campaign = campaign;
	}

	/** The troops lost; null when none. */
	public final LossInfo getLoss() {
		return loss;
	}

	public final void setLoss(LossInfo loss) {
		this.loss = loss;
	}

	public final List getLogs() {
		return logs;
	}

	/**
	 * The log lines, in the order they happened; null leaves the report without lines.
	 */
	public final void setLogs(List logs) {
		this.logs = logs == null ? new ArrayList() : logs;
	}
}
