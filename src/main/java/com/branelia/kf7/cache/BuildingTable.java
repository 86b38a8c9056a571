package com.branelia.kf7.cache;

import com.branelia.kf7.model.Building;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The building levels (CacheMgr.buildingCache): Building rows of building.csv, keyed by id.
 */
public final class BuildingTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((Building) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return Building.parse(line);
	}

	@Override
	public final String getFileName() {
		return "building.csv";
	}

	/**
	 * The buildings of that type (the categories of the build list): the lowest level of each
	 * kind, in file order.
	 */
	public final List<Building> getByType(short type) {
		List<Building> list = new ArrayList<Building>();
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			Building b = (Building) it.next();
			if (b.getType() != type) {
				continue;
			}
			int i = 0;
			while (i < list.size() && !list.get(i).matches(b)) {
				i++;
			}
			if (i == list.size()) {
				list.add(b);
			} else if (b.getLevel() < list.get(i).getLevel()) {
				list.set(i, b);
			}
		}
		return list;
	}
}
