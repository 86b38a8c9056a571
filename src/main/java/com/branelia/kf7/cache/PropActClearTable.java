/*
 * Maps each row of "prop_act_clear.csv" to a RewardConfig, keyed by id and ordered by max level.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.RewardConfig;
import com.branelia.kf7.util.ArmyText;

public final class PropActClearTable extends CsvPropLoader {

	public String getFileName() {
		return "prop_act_clear.csv";
	}

	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		RewardConfig cfg = new RewardConfig();
		// Eleven columns in fixed order: id, max level, two text columns, then type, value, count,
		// cost, extra, rate and group. Adding or moving a CSV column shifts every later field.
		cfg.setId(ArmyText.readInt(sb));
		cfg.setMaxLevel(ArmyText.readInt(sb));
		// two text columns that are not used
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		cfg.setType(ArmyText.readInt(sb));
		cfg.setValue(ArmyText.readInt(sb));
		cfg.setCount(ArmyText.readInt(sb));
		cfg.setCost(ArmyText.readInt(sb));
		cfg.setExtra(ArmyText.readInt(sb));
		cfg.setRate(ArmyText.readInt(sb));
		cfg.setGroup(ArmyText.readInt(sb));
		return cfg;
	}

	public long getKey(Object row) {
		return (long) ((RewardConfig) row).getId();
	}

    public long getOrder(Object row) {
        return (long)((RewardConfig)row).getMaxLevel();
    }
}
