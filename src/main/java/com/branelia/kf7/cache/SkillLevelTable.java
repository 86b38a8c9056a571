package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillLevel;

/**
 * The skill level caps (hero_skill_level.csv): one group per hero template, one row per evolve
 * stage; find(templateId, stage) gives the row or null.
 */
public final class SkillLevelTable extends CsvPropLoader {
	@Override
	public final Object parseRow(String line) {
		return SkillLevel.parse(line);
	}

	@Override
	public final String getFileName() {
		return "hero_skill_level.csv";
	}

	@Override
	public final long getKey(Object row) {
		return ((SkillLevel) row).getTemplateId();
	}

	@Override
	public final long getOrder(Object row) {
		return ((SkillLevel) row).getStage();
	}
}
