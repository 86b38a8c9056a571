package com.branelia.kf7.model;

/**
 * One row of a campaign's battle list: the battle and whether the row is the selected one, whose
 * detail shows.
 */
public final class CampaignEntry {
	private final Battle battle;
	private boolean selected;

	public CampaignEntry(Battle battle) {
		this.battle = battle;
	}

	public final Battle getBattle() {
		return battle;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}
