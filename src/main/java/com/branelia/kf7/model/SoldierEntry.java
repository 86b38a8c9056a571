package com.branelia.kf7.model;

/**
 * One card of the god-soldier grid (RecruitFragment): its place (1, 2, …), face down until the
 * player reveals it; open, it shows its soldiers (arm).
 */
public final class SoldierEntry {
	/** The soldiers shown on the card's front; null for a face-down card not yet dealt. */
	public SoldierArm arm;
	private int index;
	private boolean opened;
	private CardRecord card;

	/** Face down, with nothing on it yet. */
	public final void setDefaultState() {
		opened = false;
		arm = null;
		card = null;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	/** The card at that place, revealed as the record tells. */
	public final void setRecord(int index, CardRecord record) {
		setCard(index, record);
	}

	/**
	 * The card at that place before recruiting: its template's soldiers, their count scaled by the
	 * siege's strength (per 1000).
	 */
	public final void setTemplate(int index, SkillEffect template, double strength) {
		this.index = index;
		this.opened = false;
		this.arm = new SoldierArm(template.getId(), (int) (template.getCount() * strength / 1000));
	}

	/** The card at that place revealed: it shows the soldiers drawn, as many as the card holds. */
	public final void setCard(int index, CardRecord card) {
		this.index = index;
		this.card = card;
		this.opened = true;
		this.arm = new SoldierArm(card.getArmId(), card.getStateCode());
	}

	public final int getId() {
		return index;
	}

	/** The card's place, which orders the grid. */
	public final int getOrder() {
		return index;
	}

	public final boolean isOpened() {
		return opened;
	}
}
