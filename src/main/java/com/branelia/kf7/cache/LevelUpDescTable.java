/*
 * Holds levelup_desc.csv rows keyed by sort index and ordered by level; listByLevel filters the
 * full row set by level.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.LevelUpDesc;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LevelUpDescTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String row) {
		LevelUpDesc msg = new LevelUpDesc();
		// Columns are read in file order: sort index, level and cost as integers, then title,
		// subtitle and hint as text.
		StringBuilder sb = new StringBuilder(row);
		msg.setSortIndex(ArmyText.readInt(sb));
		msg.setLevel(ArmyText.readInt(sb));
		msg.setCost(ArmyText.readInt(sb));
		msg.setTitle(ArmyText.readString(sb));
		msg.setSubtitle(ArmyText.readString(sb));
		msg.setHint(ArmyText.readString(sb));
		return msg;
	}

	/**
	 * The rows that open at the given level, in file order.
	 */
	public final List listByLevel(int level) {
		List list = new ArrayList();
		// Rows are keyed by sort index, so matching a level takes a pass over every row.
		for (Iterator it = getAll().iterator(); it.hasNext();) {
			LevelUpDesc row = (LevelUpDesc) it.next();
			if (row.getLevel() == level) {
				list.add(row);
			}
		}
		return list;
	}

	@Override
	public final String getFileName() {
		return "levelup_desc.csv";
	}

	@Override
	public final long getKey(Object val) {
		return ((LevelUpDesc) val).getSortIndex();
	}

	@Override
	public final long getOrder(Object val) {
		return ((LevelUpDesc) val).getLevel();
	}

}
