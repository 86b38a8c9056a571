package com.branelia.kf7.cache;

import com.branelia.kf7.model.Bounds;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * The newbie protection by player level (CacheMgr.techCache): newbie_protect.csv holds one level
 * range a line, with the revive rate of fallen soldiers in percent (step) and the share of the
 * resources a plunder takes in percent (count).
 */
public final class NewbieProtectTable extends CsvPropTable {

	@Override
	public final String getFileName() {
		return "newbie_protect.csv";
	}

	/**
	 * Columns in this order: lowest level, highest level, revive rate, plunder share.
	 */
	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		Bounds row = new Bounds();
		row.setMin(ArmyText.readInt(sb));
		row.setMax(ArmyText.readInt(sb));
		row.setStep(ArmyText.readInt(sb));
		row.setCount(ArmyText.readInt(sb));
		return row;
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((Bounds) row).getMin());
	}

	/**
	 * The protection of a player of that level, or null when the level is protected no more.
	 */
	public final Bounds getBounds(int level) {
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			Bounds row = (Bounds) it.next();
			if (row.isInRange(level)) {
				return row;
			}
		}
		return null;
	}
}
