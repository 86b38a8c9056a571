package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * Extra texts of an item: a tip and a description. The record is itself the definition of each
 * text it has.
 */
public final class ItemExtra {
	private int itemId;
	private String tipText;
	private String descText;

	/**
	 * Columns in this order: item id, tip, description; an empty column means none.
	 */
	public static ItemExtra parse(String line) {
		ItemExtra extra = new ItemExtra();
		StringBuilder sb = new StringBuilder(line);
		extra.itemId = ArmyText.readInt(sb);
		extra.tipText = ArmyText.readString(sb);
		extra.descText = ArmyText.readString(sb);
		return extra;
	}

	public final int getItemId() {
		return itemId;
	}

	/**
	 * This record when it has a tip, else null.
	 */
	public final ItemExtra getTipDef() {
		return tipText == null || tipText.length() == 0 ? null : this;
	}

	/**
	 * This record when it has a description, else null.
	 */
	public final ItemExtra getDescDef() {
		return descText == null || descText.length() == 0 ? null : this;
	}

	public final String getTipText() {
		return tipText;
	}

	public final String getDescText() {
		return descText;
	}
}
