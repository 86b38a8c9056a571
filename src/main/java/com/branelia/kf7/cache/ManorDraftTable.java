package com.branelia.kf7.cache;

import com.branelia.kf7.model.StatRange;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class ManorDraftTable extends CsvPropLoader {

	/**
	 * Linear scan returning the first range with an exact min value, or null.
	 */
	public final StatRange findByMinValue(int minVal) {
		for (Iterator it = dataList.iterator(); it.hasNext();) {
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
		range.setMinValue(ArmyText.nextInt(sb));
		range.setMaxValue(ArmyText.nextInt(sb));
		range.setStep(ArmyText.nextInt(sb));
		// The fourth column is read and discarded.
		ArmyText.nextString(sb);
		range.setCurrent(ArmyText.nextInt(sb));
		range.setBonus(ArmyText.nextInt(sb));
		return range;
	}

	@Override
	public final String getFileName() {
		return "manor_draft.csv";
	}

	/**
	 * Rows are grouped by max value and ordered by min value.
	 */
	@Override
	public final long getKey(Object val) {
		return ((StatRange) val).getMaxValue();
	}

	@Override
	public final long getOrder(Object val) {
		return ((StatRange) val).getMinValue();
	}
}
