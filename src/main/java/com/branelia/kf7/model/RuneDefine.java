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

	public final int getSortKey() {
		return sortKey;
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
