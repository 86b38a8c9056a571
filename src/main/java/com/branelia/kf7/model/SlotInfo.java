/*
 * Pairs an officer with a selected flag. sumRatio and sumValue add the ratio or value of the
 * officer's template over selected slots only, so each selected slot needs a hero.
 */
package com.branelia.kf7.model;

import java.util.List;

public final class SlotInfo {
	private Officer hero;
	private boolean selected;

	public static int sumRatio(List<SlotInfo> slotInfos) {
		int ratio = 0;
		for (SlotInfo slotInfo : slotInfos)
			ratio = slotInfo.selected ? (ratio + slotInfo.hero.getTemplate().getRatio())
					: ratio;
		// Caps the total: ratios 60 and 55 give 100, not 115.
		return ratio > 100 ? 100 : ratio;
	}

	public static int sumValue(List<SlotInfo> slotInfos) {
		int value = 0;
		for (SlotInfo slotInfo : slotInfos)
			value = slotInfo.selected ? (value + slotInfo.hero.getTemplate().getValue())
					: value;
		return value;
	}

	public final Officer getHero() {
		return hero;
	}

	public final void setHero(Officer hero) {
		this.hero = hero;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return selected;
	}
}
