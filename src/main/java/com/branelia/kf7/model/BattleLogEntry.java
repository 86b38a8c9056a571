package com.branelia.kf7.model;

import com.branelia.kf7.proto.BattleLogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One line of a war or troop log: its id (the paging cursor), type, time in seconds, and a title
 * and a text whose "&lt;tile&gt;" marks stand for the addresses of the map tiles of their lists.
 */
public final class BattleLogEntry {
	private long logId;
	private int type;
	private int time;
	private String title;
	private long[] titleRefs;
	private String desc;
	private long[] descRefs;

	/**
	 * The attack or defend log lines of a reply, in its order.
	 */
	public static List parseBattleLogs(List items) {
		List logs = new ArrayList();
		for (Iterator it = items.iterator(); it.hasNext();) {
			logs.add(fromProto((BattleLogItem) it.next()));
		}
		return logs;
	}

	/**
	 * The troop log lines of a reply, in its order; they have the form of the war log lines.
	 */
	public static List parseTroopLogs(List items) {
		return parseBattleLogs(items);
	}

	private static BattleLogEntry fromProto(BattleLogItem item) {
		BattleLogEntry log = new BattleLogEntry();
		log.logId = item.getId();
		log.type = item.getType();
		log.time = item.getTime();
		log.title = item.getTitle();
		log.titleRefs = toArray(item.getTitleTiles());
		log.desc = item.getDesc();
		log.descRefs = toArray(item.getDescTiles());
		return log;
	}

	private static long[] toArray(List<Long> tiles) {
		long[] ids = new long[tiles.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = tiles.get(i).longValue();
		}
		return ids;
	}

	public final long getLogId() {
		return logId;
	}

	public final int getType() {
		return type;
	}

	public final int getTime() {
		return time;
	}

	public final String getTitle() {
		return title;
	}

	public final long[] getTitleRefs() {
		return titleRefs;
	}

	public final String getDesc() {
		return desc;
	}

	public final long[] getDescRefs() {
		return descRefs;
	}

	/**
	 * The battle a battle line (type 1) tells of: its text, one report line per "&lt;br&gt;".
	 */
	public final BattleReport getReport() {
		BattleReport report = new BattleReport();
		report.setLogs(new ArrayList(Arrays.asList((desc == null ? "" : desc).split("<br>"))));
		return report;
	}
}
