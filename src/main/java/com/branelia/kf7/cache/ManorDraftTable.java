/*
 * Holds manor_draft.csv ranges grouped by max value and ordered by min value; findByMinValue scans
 * the raw rows instead of a group.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.StatRange;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class ManorDraftTable extends CsvPropLoader {

	public final StatRange findByMinValue(int minVal) {
		// Returns the first row whose min value equals minVal exactly, or null when none does.
		for (Iterator it = rows.iterator(); it.hasNext();) {
			StatRange range = (StatRange) it.next();
			if (range.getMinValue() == minVal)
				return range;
		}
		return null;
	}

	@Override
	public final Object parseRow(String row) {
		StatRange range = new StatRange();
		StringBuilder sb = new StringBuilder(row);
		range.setMinValue(ArmyText.readInt(sb));
		range.setMaxValue(ArmyText.readInt(sb));
		range.setStep(ArmyText.readInt(sb));
		// The fourth column is text and is read only to move past it.
		ArmyText.readString(sb);
		range.setCurrent(ArmyText.readInt(sb));
		range.setBonus(ArmyText.readInt(sb));
		return range;
	}

	@Override
	public final String getFileName() {
		return "manor_draft.csv";
	}

	@Override
	public final long getKey(Object val) {
		return ((StatRange) val).getMaxValue();
	}

	@Override
	public final long getOrder(Object val) {
		return ((StatRange) val).getMinValue();
	}
}
