package com.branelia.kf7.model;

/**
 * One campaign battle of prop_campaign.csv: its id, the chapter it belongs to, its name,
 * description and icon, its level, its cost id and whether it is enabled.
 */
public final class CampaignInfo {
	private int campaignId;
	private int chapterId;
	private String name;
	private String description;
	private String icon;
	private int level;
	private int costId;
	private boolean enabled;
	private int stepId;

	/** The guide event shown when the battle's setup opens (0 for none). */
	public final int getStepId() {
		return stepId;
	}

	public final void setStepId(int stepId) {
		this.stepId = stepId;
	}

	public final Integer getCampaignId() {
		return Integer.valueOf(campaignId);
	}

	public final void setCampaignId(int campaignId) {
		this.campaignId = campaignId;
	}

	public final int getChapterId() {
		return chapterId;
	}

	public final void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * The player level the battle asks for.
	 */
	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setCostId(int costId) {
		this.costId = costId;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
