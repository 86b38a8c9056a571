/*
 * Holds either an officer or a soldier item stack: each constructor sets the other to null, and
 * hasOfficer tells which one was given.
 */
package com.branelia.kf7.model;

public final class Choice {
	private Officer officer;
	private ItemStack soldier;

	public Choice(final Officer officer) {
		this.officer = officer;
		this.soldier = null;
	}

	public Choice(final ItemStack soldier) {
		this.soldier = soldier;
		this.officer = null;
	}

	public Officer getOfficer() {
		return officer;
	}

	public ItemStack getSoldier() {
		return soldier;
	}

	public boolean hasOfficer() {
		return officer != null;
	}

}
