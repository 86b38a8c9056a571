/*
 * Loads TroopRequirement rows from "arena_troop.csv", keyed by troop id, and offers them as a
 * sorted list.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.TroopRequirement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ArenaTroopTable extends CsvPropTable {
	public static String fileName = "arena_troop.csv";

	public Object getKey(Object row) {
		return ((TroopRequirement) row).getTroopId();
	}

	public Object parseRow(String line) {
		return TroopRequirement.parse(line);
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Copies every dataMap value into a fresh list and sorts it by TroopRequirement's natural
	 * ordering, so the map's own iteration order does not matter.
	 */
	public List getSortedTroops() {
		ArrayList temp = new ArrayList();
		Iterator itor = dataMap.entrySet().iterator();

		while (itor.hasNext()) {
			temp.add(((Map.Entry) itor.next()).getValue());
		}

		Collections.sort(temp);
		return temp;
	}
}
