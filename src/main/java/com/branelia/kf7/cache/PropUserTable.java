/*
 * Holds prop_user.csv rows as GridCell values keyed by their col field; each row is read as four
 * integers in order: col, row, cost and value.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.GridCell;
import com.branelia.kf7.util.ArmyText;

public final class PropUserTable extends CsvPropTable {

	@Override
	public final Object getKey(Object val) {
		return ((GridCell) val).getCol();
	}

	@Override
	public final Object parseRow(String row) {
		GridCell gc = new GridCell();
		StringBuilder sb = new StringBuilder(row);
		gc.setCol(ArmyText.readInt(sb));
		gc.setRow(ArmyText.readInt(sb));
		gc.setCost(ArmyText.readInt(sb));
		gc.setValue(ArmyText.readInt(sb));
		return gc;
	}

	@Override
	public final String getFileName() {
		return "prop_user.csv";
	}
}
