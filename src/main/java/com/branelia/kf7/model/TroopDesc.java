/*
 * Parses one text row into a troop quality description: an int id followed by four strings. Every
 * read goes through ArmyText on one shared StringBuilder, so the order of the calls decides which
 * value lands in which field. Officer uses getColor in its font tags.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

import java.io.Serializable;

public final class TroopDesc implements Serializable {
	private int id;
	private String name;
	private String raw;
	private String bonusText;
	private String effect;

	public static TroopDesc parse(final String text) {
		final TroopDesc desc = new TroopDesc();
		final StringBuilder sb = new StringBuilder(text);
		int tmp;
		tmp = ArmyText.readInt(sb);
		desc.id = tmp;
		desc.name = ArmyText.readString(sb);
		desc.raw = ArmyText.readString(sb);
		desc.bonusText = ArmyText.readString(sb);
		desc.effect = ArmyText.readString(sb);
		return desc;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the second column, stored in name, which Officer places in font color attributes.
	 */
	public String getColor() {
		return name;
	}

	/**
	 * The quality's own name (普通, 优秀…).
	 */
	public String getTypeName() {
		return raw;
	}

	/**
	 * 提升说明
	 */
	public String getBonusText() {
		return bonusText;
	}

	/**
	 * 兵力说明
	 */
	public String getEffect() {
		return effect;
	}

	/**
	 * 按"|"分割属性说明
	 */
	public String[] splitBonus() {
		String[] result = null;
		// Null when raw is null; with no "|" both parts are ""; only the first "|" splits, so "a |
		// b|c" gives "a" and "b|c".
		if (raw != null) {
			result = new String[2];
			final int pos = raw.indexOf("|");
			if (pos == -1) {
				result[0] = "";
				result[1] = "";
			} else {
				result[0] = raw.substring(0, pos).trim();
				result[1] = raw.substring(pos + 1).trim();
			}
		}
		return result;
	}
}
