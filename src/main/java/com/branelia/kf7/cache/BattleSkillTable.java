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

	/**
	 * The icon of the battle skill of that id; null for an unknown skill.
	 */
	public final android.graphics.drawable.Drawable getSkillIcon(int id) {
		BattleSkill skill = (BattleSkill) dataMap.get(Integer.valueOf(id));
		return skill == null ? null
				: com.branelia.kf7.util.BitmapUtil.getBitmapDrawable(skill.getIcon());
	}
}
