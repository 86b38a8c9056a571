/*
 * Reads soldier_skill.csv rows of two integers into SoldierSkill objects, keyed by the first and
 * ordered by the second.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.SoldierSkill;
import com.branelia.kf7.util.ArmyText;

public final class SoldierSkillTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		SoldierSkill prop = new SoldierSkill();
		StringBuilder sb = new StringBuilder(line);
		prop.setMin(ArmyText.readInt(sb));
		prop.setMax(ArmyText.readInt(sb));
		return prop;
	}

	@Override
	public final String getFileName() {
		return "soldier_skill.csv";
	}

	@Override
	public final long getKey(Object tmpItem) {
		return ((SoldierSkill) tmpItem).getMin();
	}

	@Override
	public final long getOrder(Object tmpItem) {
		return ((SoldierSkill) tmpItem).getMax();
	}

}
