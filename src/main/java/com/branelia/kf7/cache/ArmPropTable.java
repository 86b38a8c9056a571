package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillDef;

/**
 * The equipment attributes (CacheMgr.armPropCache): SkillDef rows of arm_prop.csv, keyed by id.
 */
public final class ArmPropTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((SkillDef) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return SkillDef.parse(line);
	}

	@Override
	public final String getFileName() {
		return "arm_prop.csv";
	}
}
