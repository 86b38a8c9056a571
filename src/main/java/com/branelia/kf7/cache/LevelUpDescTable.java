package com.branelia.kf7.cache;

import com.branelia.kf7.model.Notice2;
import com.branelia.kf7.util.ArmyText;

/**
 * Rows from levelup_desc.csv are grouped by sort index and ordered by level.
 */
public final class LevelUpDescTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String row) {
		Notice2 msg = new Notice2();
		StringBuilder sb = new StringBuilder(row);
		msg.setSortIndex(ArmyText.readInt(sb));
		msg.setLevel(ArmyText.readInt(sb));
		msg.setCost(ArmyText.readInt(sb));
		msg.setTitle(ArmyText.readString(sb));
		msg.setSubtitle(ArmyText.readString(sb));
		msg.setHint(ArmyText.readString(sb));
		return msg;
	}

	@Override
	public final String getFileName() {
		return "levelup_desc.csv";
	}

	@Override
	public final long getKey(Object val) {
		return ((Notice2) val).getSortIndex();
	}

	@Override
	public final long getOrder(Object val) {
		return ((Notice2) val).getLevel();
	}

}
