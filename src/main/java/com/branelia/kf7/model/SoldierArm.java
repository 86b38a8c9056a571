package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;

/**
 * The soldiers a god-soldier card shows (SoldierEntry): the troop of prop_army.csv and how many.
 */
public final class SoldierArm {
	private final int armId;
	private final int count;

	public SoldierArm(int armId, int count) {
		this.armId = armId;
		this.count = count;
	}

	private ItemRecord getRecord() {
		try {
			return (ItemRecord) CacheMgr.fieldCache.get(Integer.valueOf(armId));
		} catch (GameException e) {
			return null;
		}
	}

	/** The troop's name; its id where the table has none. */
	public final String getName() {
		ItemRecord record = getRecord();
		return record == null ? String.valueOf(armId) : record.getNameText();
	}

	public final String getIcon() {
		ItemRecord record = getRecord();
		return record == null ? "" : record.getIconText();
	}

	/** The drawable of the card's front. */
	public final String getBackground() {
		return "soldier_card_front";
	}

	public final int getCount() {
		return count;
	}
}
