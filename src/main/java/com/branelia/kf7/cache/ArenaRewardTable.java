/*
 * Reads level ranges from "arena_reward.csv" and converts a matching row's rate into a reward
 * amount.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Margins;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class ArenaRewardTable extends CsvPropLoader {
	public static String fileName = "arena_reward.csv";

	/**
	 * Returns the first row, in row order, with top ≤ level ≤ left, so top is the lower bound and
	 * left the upper. A row with top 1 and left 10 matches level 5; null comes back when none
	 * matches.
	 */
	public Margins findByLevel(int level) {
		Iterator itor = rows.iterator();

		Margins m;
		do {
			if (!itor.hasNext()) {
				return null;
			}

			m = (Margins) itor.next();
		} while (m.getTop() > level || m.getLeft() < level);

		return m;
	}

	public Object parseRow(String value) {
		Margins m = new Margins();
		StringBuilder sb = new StringBuilder(value);
		m.setTop(ArmyText.readInt(sb));
		m.setLeft(ArmyText.readInt(sb));
		m.setBottom(ArmyText.readInt(sb));
		m.setRight(ArmyText.readInt(sb));
		return m;
	}

	public String getFileName() {
		return fileName;
	}

	public int getReward(int level) {
		int hour = CacheMgr.levelCache.getValue(1514, 4);
		Margins m = findByLevel(level);
		// Scales the levelCache value by bottom/3600 and truncates: a value of 10 with bottom 1800
		// gives 5, and no matching row gives 0.
		return m == null ? 0 : (int) ((float) hour * (m.getBottom() / 3600.0F));
	}

    public long getOrder(Object row) {
        return (long)((Margins)row).getLeft();
    }

    public long getKey(Object row) {
        return (long)((Margins)row).getTop();
    }
}
