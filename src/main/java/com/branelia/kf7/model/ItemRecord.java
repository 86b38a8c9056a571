/*
 * Holds one item's static properties taken from a text record: an id, six strings, a rarity byte,
 * prices, a stack size, several int, short and byte values, an enabled flag and three costs. Only
 * parse assigns the fields, reading each one with ArmyText from a single StringBuilder in a fixed
 * sequence. The getters then return the stored values, except that flagA and flagB are turned into
 * booleans.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

import java.io.Serializable;

public final class ItemRecord implements Serializable {

	public static int DEFAULT_TYPE = 7;

	public static int DEFAULT_LEVEL = 101;

	private int itemId;

	private String nameText;

	private String descText;

	private String iconText;

	private String soundText;

	private String effectText;

	private String extraText;

	private byte rarity;

	private int buyPrice;

	private int sellPrice;

	private int maxStack;

	private int powerA;

	private int powerB;

	private int powerC;

	private int powerD;

	private int powerE;

	private int powerF;

	private int powerG;

	private int powerH;

	private int rangeLimit;

	private int timeA;

	private int timeB;

	private short shortA;

	private short shortB;

	private short shortC;

	private byte flagA;

	private byte flagB;

	private byte flagC;

	private boolean enabled;

	private int costA;

	private int costB;

	private int costC;

	public static ItemRecord parse(String text) {
		// All reads share one StringBuilder and follow the record's field order, so reordering or
		// dropping any call shifts every later field onto the wrong value.
		ItemRecord item = new ItemRecord();
		StringBuilder sb = new StringBuilder(text);
		item.itemId = ArmyText.readInt(sb);
		item.nameText = ArmyText.readString(sb);
		item.descText = ArmyText.readString(sb);
		item.iconText = ArmyText.readString(sb);
		item.soundText = ArmyText.readString(sb);
		item.effectText = ArmyText.readString(sb);
		item.extraText = ArmyText.readString(sb);
		item.rarity = ArmyText.readByte(sb);
		item.buyPrice = ArmyText.readInt(sb);
		item.sellPrice = ArmyText.readInt(sb);
		item.maxStack = ArmyText.readInt(sb);
		item.powerA = ArmyText.readInt(sb);
		item.powerB = ArmyText.readInt(sb);
		item.powerC = ArmyText.readInt(sb);
		item.powerD = ArmyText.readInt(sb);
		item.powerE = ArmyText.readInt(sb);
		item.powerF = ArmyText.readInt(sb);
		item.powerG = ArmyText.readInt(sb);
		item.rangeLimit = ArmyText.readInt(sb);
		item.timeA = ArmyText.readInt(sb);
		item.timeB = ArmyText.readInt(sb);
		item.shortA = ArmyText.readShort(sb);
		item.shortB = ArmyText.readShort(sb);
		item.shortC = ArmyText.readShort(sb);
		// The read order differs from the field declarations here: flagC comes before flagA,
		// powerH follows flagA, and flagB comes after powerH.
		item.flagC = ArmyText.readByte(sb);
		item.flagA = ArmyText.readByte(sb);
		item.powerH = ArmyText.readInt(sb);
		item.flagB = ArmyText.readByte(sb);
		// Only a byte of exactly 1 enables the item; 0, 2 or any other value leaves it disabled.
		item.enabled = ArmyText.readByte(sb) == 1 ? true : false;
		item.costA = ArmyText.readInt(sb);
		item.costB = ArmyText.readInt(sb);
		// fields read and discarded
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		// costC is the last field and sits after the six skipped strings, so those reads are
		// needed to reach it.
		item.costC = ArmyText.readInt(sb);
		return item;
	}

	public final boolean isFlagB() {
		// True only for a stored byte of 1; any other value, such as 2, reads as false.
		return this.flagB == 1;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final int getCostA() {
		return this.costA;
	}

	public final int getCostB() {
		return this.costB;
	}

	public final int getCostC() {
		return this.costC;
	}

	public final boolean isFlagA() {
		// Same rule as isFlagB: only a stored byte of 1 gives true.
		return this.flagA == 1;
	}

	public final int getItemId() {
		return this.itemId;
	}

	public final String getNameText() {
		return this.nameText;
	}

	public final String getDescText() {
		return this.descText;
	}

	public final String getIconText() {
		return this.iconText;
	}

	public final String getSoundText() {
		return this.soundText;
	}

	public final String getEffectText() {
		return this.effectText;
	}

	public final String getExtraText() {
		return this.extraText;
	}

	public final byte getRarity() {
		return this.rarity;
	}

	public final int getBuyPrice() {
		return this.buyPrice;
	}

	public final int getMaxStack() {
		return this.maxStack;
	}

	public final int getPowerG() {
		return this.powerG;
	}

	public final int getSellPrice() {
		return this.sellPrice;
	}

	public final int getPowerA() {
		return this.powerA;
	}

	public final int getPowerB() {
		return this.powerB;
	}

	public final int getPowerC() {
		return this.powerC;
	}

	public final int getPowerD() {
		return this.powerD;
	}

	public final int getPowerE() {
		return this.powerE;
	}

	public final int getTimeB() {
		return this.timeB;
	}

	/**
	 * Food that one unit uses per action, in thousandths.
	 */
	public final int getPowerH() {
		return this.powerH;
	}

	public final int getRangeLimit() {
		return this.rangeLimit;
	}

	public final short getShortA() {
		return this.shortA;
	}

	public final short getShortB() {
		return this.shortB;
	}

	public final short getShortC() {
		return this.shortC;
	}

	/**
	 * Unlike flagA and flagB, flagC is returned as the raw byte.
	 */
	public final byte getFlagC() {
		return this.flagC;
	}

	public final int getPowerF() {
		return this.powerF;
	}

	public final int getTimeA() {
		return this.timeA;
	}
}
