package com.branelia.kf7.cache;

import com.branelia.kf7.model.Record;
import com.branelia.kf7.util.ArmyText;

import java.util.Date;

/**
 * The campaign chapters (CacheMgr.chapterCache): Record rows of chapter.csv, keyed by id. Columns
 * in this order: id, type, index, score, name, title, description, extra, start and end (epoch
 * seconds, 0 for none), chapter, parent stage (0 for none) and the parent's modes to complete.
 */
public final class ChapterTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((Record) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		Record chapter = new Record();
		StringBuilder sb = new StringBuilder(line);
		chapter.setId(ArmyText.readInt(sb));
		chapter.setType(ArmyText.readInt(sb));
		chapter.setIndex(ArmyText.readInt(sb));
		chapter.setScore(ArmyText.readInt(sb));
		chapter.setName(ArmyText.readString(sb));
		chapter.setTitle(ArmyText.readString(sb));
		chapter.setDesc(ArmyText.readString(sb));
		chapter.setExtra(ArmyText.readString(sb));
		chapter.setStartTime(toDate(ArmyText.readLong(sb)));
		chapter.setEndTime(toDate(ArmyText.readLong(sb)));
		chapter.setChapter(ArmyText.readInt(sb));
		chapter.setParentId(ArmyText.readInt(sb));
		chapter.setFlags(ArmyText.readInt(sb));
		return chapter;
	}

	@Override
	public final String getFileName() {
		return "chapter.csv";
	}

	private static Date toDate(long seconds) {
		return seconds == 0 ? null : new Date(seconds * 1000L);
	}
}
