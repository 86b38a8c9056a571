package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One strengthen option for heroes of a quality: its name and description, and its price, in
 * exploit when that is nonzero, else in rmb.
 */
public final class StrengthenItem {
	private int id;
	private int quality;
	private String name;
	private String desc;
	private int exploit;
	private int rmbPrice;

	/**
	 * Columns in this order: id, hero quality, name, description, exploit price, rmb price.
	 */
	public static StrengthenItem parse(String line) {
		StrengthenItem item = new StrengthenItem();
		StringBuilder sb = new StringBuilder(line);
		item.id = ArmyText.readInt(sb);
		item.quality = ArmyText.readInt(sb);
		item.name = ArmyText.readString(sb);
		item.desc = ArmyText.readString(sb);
		item.exploit = ArmyText.readInt(sb);
		item.rmbPrice = ArmyText.readInt(sb);
		return item;
	}

	public final int getId() {
		return id;
	}

	public final int getQuality() {
		return quality;
	}

	public final String getName() {
		return name;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getExploit() {
		return exploit;
	}

	public final int getRmbPrice() {
		return rmbPrice;
	}
}
