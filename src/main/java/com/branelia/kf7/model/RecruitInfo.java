package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's god-soldier recruiting in one siege (RecruitFragment): the cards dealt to each side
 * when it started (startRecruit) and the cards revealed since.
 */
public final class RecruitInfo {
	private int sallyValue;
	private int attackValue;
	private final List records = new ArrayList();

	/** The cards dealt, on either side; 0 before the recruiting started. */
	public final int getCount() {
		return sallyValue + attackValue;
	}

	public final void setSallyValue(int sallyValue) {
		this.sallyValue = sallyValue;
	}

	public final void setAttackValue(int attackValue) {
		this.attackValue = attackValue;
	}

	/** The cards revealed (CardRecord). */
	public final List getRecords() {
		return records;
	}

	public final int getRecordCount() {
		return records.size();
	}
}
