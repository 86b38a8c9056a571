/*
 * Server list table keyed by each TaskInfo's rank, loaded from raw bytes and then used to pick a
 * server. After each successful load, selectAndApply takes the stored selected id if the table has
 * it, else the first entry in sorted order. It then resets GameSession.player to an empty
 * LevelCache and passes the choice to GameContext.selectServer.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.TaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ServerTable extends CsvPropTable {

	private byte[] rawData = null;
	private final ServerStore storage = new ServerStore(this);

	// Tries the given data first, then the stored data, then the default data.
	private void loadData() {
		if (rawData != null) {
			try {
				loadFrom(rawData);
				selectAndApply();
				return;
			} catch (Exception localGameException) {
			}
		}
		try {
			rawData = storage.readData();
			loadFrom(rawData);
			selectAndApply();
		} catch (Exception e) {
			try {
				// Last resort is the default data; if it fails too, nothing is selected and no
				// exception leaves the method.
				rawData = storage.readDefaultData();
				loadFrom(rawData);
				selectAndApply();
			} catch (Exception exx) {
			}
		}
	}

	private void selectAndApply() {
		TaskInfo tmpInfo = null;

		List tmpList = getAllSorted();

		int id = storage.getSelectedId();
		if (id != -1 && dataMap.containsKey(id)) {
			tmpInfo = (TaskInfo) dataMap.get(id);
		}

		if ((tmpInfo == null) && (!tmpList.isEmpty())) {
			// An empty table leaves tmpInfo null, and selectServer then gets null.
			tmpInfo = (TaskInfo) tmpList.get(0);
		}

		GameSession.player = new LevelCache(0, "");

		GameContext.selectServer(tmpInfo);
	}

	public final TaskInfo getById(int tmpId) {
		if (dataMap.containsKey(Integer.valueOf(tmpId))) {
			return (TaskInfo) dataMap.get(Integer.valueOf(tmpId));
		}
		return null;
	}

	public final Object getKey(Object tmpObj) {
		TaskInfo tmpEntry = (TaskInfo) tmpObj;
		return Integer.valueOf(tmpEntry.getRank());
	}

	public final Object parseRow(String tmpData) {
		return TaskInfo.parse(tmpData);
	}

	public final String getFileName() {
		return "ss_v1";
	}

	public final synchronized TaskInfo getFirst() {
		List tmpList = getAllSorted();
		// On an empty table get(0) throws IndexOutOfBoundsException.
		return (TaskInfo) tmpList.get(0);
	}

	public final void setData(byte[] data) {
		this.rawData = data;
		loadData();
	}

	public final List getAllSorted() {
		List tmpList = new ArrayList();
		if (!dataMap.isEmpty()) {
			tmpList.addAll(dataMap.values());
		}
		// Sorting uses TaskInfo's natural order, so TaskInfo must be Comparable.
		Collections.sort(tmpList);
		return tmpList;
	}

	@Override
	public final synchronized void init() {
		if (dataMap == null) {
			dataMap = new HashMap();
		} else {
			dataMap.clear();
		}
		loadData();
	}

	/**
	 * Hands the last loaded bytes, whichever source they came from, to the file cache.
	 */
	public final void upload() {
		if (rawData != null) {
			GameContext.getInstance().getFileCache().saveServerList(rawData);
		}
	}
}
