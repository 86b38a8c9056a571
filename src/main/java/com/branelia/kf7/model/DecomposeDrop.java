package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One thing decomposing a hero of a kind may give: money, exploit, or an item with a chance in
 * 1/10000 that grows with the hero's level.
 */
public final class DecomposeDrop {
	private int typeId;
	private int money;
	private int exploit;
	private int itemId;
	private int baseRate;
	private int ratePerLevel;

	/**
	 * Columns in this order: hero kind, money, exploit, item id, base rate, rate per level.
	 */
	public static DecomposeDrop parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		DecomposeDrop drop = new DecomposeDrop();
		drop.typeId = ArmyText.readInt(sb);
		drop.money = ArmyText.readInt(sb);
		drop.exploit = ArmyText.readInt(sb);
		drop.itemId = ArmyText.readInt(sb);
		drop.baseRate = ArmyText.readInt(sb);
		drop.ratePerLevel = ArmyText.readInt(sb);
		return drop;
	}

	public final int getTypeId() {
		return typeId;
	}

	public final int getMoney() {
		return money;
	}

	public final int getExploit() {
		return exploit;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getBaseRate() {
		return baseRate;
	}

	public final int getRatePerLevel() {
		return ratePerLevel;
	}
}
