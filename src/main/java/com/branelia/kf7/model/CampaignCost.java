package com.branelia.kf7.model;

/**
 * What one mode of a campaign battle costs, from prop_campaign_cost.csv: the campaign id, the
 * mode (a CampaignMode number), the item and the amount. A battle offers the modes it has a cost
 * row for.
 */
public final class CampaignCost {
	private int campaignId;
	private int level;
	private int itemId;
	private int amount;

	public final int getCampaignId() {
		return campaignId;
	}

	public final void setCampaignId(int campaignId) {
		this.campaignId = campaignId;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getAmount() {
		return amount;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
	}
}
