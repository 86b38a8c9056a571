package com.branelia.kf7.cache;

import com.branelia.kf7.model.EvolutionDef;

import java.util.List;

/**
 * What each hero kind needs to evolve (CacheMgr.evolutionCache): EvolutionDef rows of
 * hero_evolution.csv, grouped by hero type and rank, in file order within a group.
 */
public final class EvolutionTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		return EvolutionDef.parse(line);
	}

	@Override
	public final String getFileName() {
		return "hero_evolution.csv";
	}

	/**
	 * The hero type in the high 32 bits and the rank in the low ones, e.g. type 2 and rank 3 give
	 * 2 << 32 | 3.
	 */
	@Override
	public final long getKey(Object row) {
		EvolutionDef def = (EvolutionDef) row;
		return ((long) def.getHeroType() << 32) | def.getRank();
	}

	@Override
	public final long getOrder(Object row) {
		return 0L;
	}

	/**
	 * What a hero of that type and rank needs; an empty list when nothing is listed.
	 */
	public final List findEvolutions(int heroType, int rank) {
		return getGroup(((long) heroType << 32) | rank);
	}
}
