package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * What a fief's production building turns out (army_produce.csv, CacheMgr.armyProduceCache): the
 * building level's id, the kind of resource (a Reward3 type) and its rate in percent of the base
 * output.
 */
public final class ArmyProduce {
	private int id;
	private int type;
	private int rate;

	/**
	 * Columns in this order: building id, resource type, rate.
	 */
	public static ArmyProduce parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArmyProduce produce = new ArmyProduce();
		produce.id = ArmyText.readInt(sb);
		produce.type = ArmyText.readInt(sb);
		produce.rate = ArmyText.readInt(sb);
		return produce;
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final int getRate() {
		return rate;
	}
}
