package com.branelia.kf7.model;

/**
 * One god-soldier card the player revealed in a siege (DrawCardTask): the card's place in the
 * grid, the reply's state code of the draw, which is how many soldiers the card held, and the
 * soldier it held. Cards are equal by place.
 */
public final class CardRecord {
	private int entryId;
	private int stateCode;
	private int armId;

	public final int getEntryId() {
		return entryId;
	}

	public final void setEntryId(int entryId) {
		this.entryId = entryId;
	}

	public final int getStateCode() {
		return stateCode;
	}

	public final void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public final int getArmId() {
		return armId;
	}

	public final void setArmId(int armId) {
		this.armId = armId;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof CardRecord && ((CardRecord) other).entryId == entryId;
	}

	@Override
	public final int hashCode() {
		return entryId;
	}
}
