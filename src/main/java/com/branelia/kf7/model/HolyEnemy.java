package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One enemy of a Demon Gate's deck (holy_enemy.csv, CacheMgr.deckCache): the deck id, the type
 * (1 soldiers of a troop record of fieldCache, 2 a commander), the id of that troop or commander,
 * and how many.
 */
public final class HolyEnemy {
	private int deckId;
	private int type;
	private int targetId;
	private int count;

	/**
	 * Columns in this order: deck id, type, target id, count.
	 */
	public static HolyEnemy parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyEnemy enemy = new HolyEnemy();
		enemy.deckId = ArmyText.readInt(sb);
		enemy.type = ArmyText.readInt(sb);
		enemy.targetId = ArmyText.readInt(sb);
		enemy.count = ArmyText.readInt(sb);
		return enemy;
	}

	public final int getDeckId() {
		return deckId;
	}

	public final int getType() {
		return type;
	}

	/**
	 * Boxed, as the tables look their rows up by Integer keys.
	 */
	public final Integer getTargetId() {
		return Integer.valueOf(targetId);
	}

	public final int getCount() {
		return count;
	}
}
