package com.branelia.kf7.cache;

import com.branelia.kf7.model.Quest;
import com.branelia.kf7.util.ArmyText;

/**
 * The quests (CacheMgr.questCache): Quest rows of quest.csv, keyed by code. Columns in this order:
 * code, name, level, description, type, hint, tag, extra, duration, flag, sort, score, min level,
 * max level, time limit (seconds, 0 for none), reward.
 */
public final class QuestTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((Quest) row).getCode());
	}

	@Override
	public final Object parseRow(String line) {
		Quest q = new Quest();
		StringBuilder sb = new StringBuilder(line);
		q.setCode(ArmyText.readInt(sb));
		q.setName(ArmyText.readString(sb));
		q.setLevel(ArmyText.readInt(sb));
		q.setDescription(ArmyText.readString(sb));
		q.setType(ArmyText.readInt(sb));
		q.setHint(ArmyText.readString(sb));
		q.setTag(ArmyText.readInt(sb));
		q.setExtra(ArmyText.readString(sb));
		q.setDuration(ArmyText.readInt(sb));
		q.setFlag(ArmyText.readByte(sb));
		q.setSort(ArmyText.readInt(sb));
		q.setScore(ArmyText.readInt(sb));
		q.setMinLevel(ArmyText.readInt(sb));
		q.setMaxLevel(ArmyText.readInt(sb));
		q.setTimeLimit(ArmyText.readInt(sb));
		q.setReward(ArmyText.readInt(sb));
		return q;
	}

	@Override
	public final String getFileName() {
		return "quest.csv";
	}
}
