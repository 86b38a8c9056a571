package com.branelia.kf7.cache;

import com.branelia.kf7.model.BattleSkill;

/**
 * The battle skills (CacheMgr.battleSkillCache): BattleSkill rows of battle_skill.csv, keyed by
 * id.
 */
public final class BattleSkillTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((BattleSkill) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return BattleSkill.parse(line);
	}

	@Override
	public final String getFileName() {
		return "battle_skill.csv";
	}
}
