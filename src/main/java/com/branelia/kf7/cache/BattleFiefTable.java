/*
 * Parses battle_fief.csv rows into TroopStats: the first column goes into attack, the next five
 * columns are skipped, then defense and hp follow.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.TroopStats;
import com.branelia.kf7.util.ArmyText;

public final class BattleFiefTable extends CsvPropTable {

	@Override
	public final Object parseRow(String line) {
		TroopStats stat = new TroopStats();
		StringBuilder sb = new StringBuilder(line);
		stat.setAttack(ArmyText.readInt(sb));
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		ArmyText.readString(sb);
		stat.setDefense(ArmyText.readInt(sb));
		stat.setHp(ArmyText.readInt(sb));
		return stat;
	}

	@Override
	public final String getFileName() {

		return "battle_fief.csv";
	}

	@Override
	public final Object getKey(Object obj) {
		TroopStats t = (TroopStats) obj;
		// Rows are keyed by their first column, which is held in attack, so rows with the same
		// first value share a key.
		return t.getAttack();
	}

}
