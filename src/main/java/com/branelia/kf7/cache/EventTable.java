package com.branelia.kf7.cache;

import com.branelia.kf7.model.MissionInfo;

import java.util.List;

/**
 * The events the castle lists (CacheMgr.eventCache): MissionInfo rows of event.csv, keyed by id.
 * An event's level names the time window (CacheMgr.timeCache) it runs in.
 */
public final class EventTable extends CsvPropTable {

	@Override
	public final String getFileName() {
		return "event.csv";
	}

	@Override
	public final Object parseRow(String line) {
		return MissionInfo.parse(line);
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((MissionInfo) row).getId());
	}

	/**
	 * Every event, in file order.
	 */
	public final List getEvents() {
		return getAll();
	}

	/**
	 * The seconds left of a time window; -1 when the window is not open now.
	 */
	public final int getRemainTime(int windowId) {
		return CacheMgr.timeCache.isActive(windowId) ? CacheMgr.timeCache.getLeftTime(windowId) : -1;
	}
}
