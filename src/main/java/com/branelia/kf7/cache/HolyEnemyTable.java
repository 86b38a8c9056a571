package com.branelia.kf7.cache;

import com.branelia.kf7.model.HolyEnemy;

import java.util.List;

/**
 * The enemies of the Demon Gates (holy_enemy.csv, CacheMgr.deckCache), grouped by deck id in
 * table order; read on first use.
 */
public final class HolyEnemyTable extends LazyCsvLoader {

	@Override
	public final Object parseRow(String row) {
		return HolyEnemy.parse(row);
	}

	@Override
	public final String getFileName() {
		return "holy_enemy.csv";
	}

	@Override
	public final long getKey(Object val) {
		return ((HolyEnemy) val).getDeckId();
	}

	/** Rows keep their table order within a deck. */
	@Override
	public final long getOrder(Object val) {
		return 0;
	}

	/**
	 * The enemies (HolyEnemy) of one deck; empty when the deck has none.
	 */
	public final List getEnemies(int deckId) {
		return getGroup(deckId);
	}
}
