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
		msg.setSortIndex(ArmyText.nextInt(sb));
		msg.setLevel(ArmyText.nextInt(sb));
		msg.setCost(ArmyText.nextInt(sb));
		msg.setTitle(ArmyText.nextString(sb));
		msg.setSubtitle(ArmyText.nextString(sb));
		msg.setHint(ArmyText.nextString(sb));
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
