package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;

/**
 * A rune that can be set into a slot (hero_rune_embedded.csv).
 */
public final class RuneDefine {
	private int id;
	private int level;
	private int slot;
	private int type;
	private int value;
	private int effect;
	private int sortKey;
	private int dismantleCost;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final void setEffect(int effect) {
		this.effect = effect;
	}

	public final int getLevel() {
		return level;
	}

	public final int getType() {
		return type;
	}

	/**
	 * The capacity a slot must have to hold this rune (the slot column).
	 */
	public final int getRequiredCapacity() {
		return slot;
	}

	/**
	 * The chance in percent that setting this rune succeeds (the value column).
	 */
	public final int getSuccessRate() {
		return value;
	}

	/**
	 * The rune stone item that setting this rune takes (the effect column); 0 or less for none.
	 */
	public final int getItemId() {
		return effect;
	}

	/**
	 * Dismantling gives the rune stone back: its item, one of it.
	 */
	public final int getDismantleItemId() {
		return effect;
	}

	public final int getDismantleItemCount() {
		return effect > 0 ? 1 : 0;
	}

	/**
	 * The ingots that dismantling the rune costs (the last column); 0 for free.
	 */
	public final int getDismantleCost() {
		return dismantleCost;
	}

	public final void setDismantleCost(int dismantleCost) {
		this.dismantleCost = dismantleCost;
	}

	public final int getSortKey() {
		return sortKey;
	}

	/**
	 * The name of the rune's kind (hero_rune_type.csv), or "" when the kind is unknown.
	 */
	public final String getName() {
		try {
			return ((HeroRuneTypeEntry) CacheMgr.runeTypeCache.get(Integer.valueOf(type))).getName();
		} catch (GameException e) {
			return "";
		}
	}

	/**
	 * The icon of the rune's kind (hero_rune_type.csv), or "" when the kind is unknown.
	 */
	public final String getIcon() {
		try {
			return ((HeroRuneTypeEntry) CacheMgr.runeTypeCache.get(Integer.valueOf(type))).getIcon();
		} catch (GameException e) {
			return "";
		}
	}

	public final void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}
}
