package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * The cities of the world by the map grid each lies in (city_grid.csv: the grid's x and y, the
 * city's id, its level), keyed by the city's id. The location report (invoker.NearbyCityInvoker)
 * reads the city of the grid the device is in (CacheMgr.gridCityCache) and that city's level
 * (CacheMgr.cityLevelCache); a grid with no city gives city 0, of level 0.
 */
public final class CityGridTable extends CsvPropTable {

	/** A row: a city and the grid it lies in. */
	public static final class City {
		long gridId;
		int cityId;
		int level;

		public int getLevel() {
			return level;
		}
	}

	@Override
	public Object getKey(Object row) {
		return Integer.valueOf(((City) row).cityId);
	}

	@Override
	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		City city = new City();
		city.gridId = (long) ArmyText.readInt(sb) << 32 | ArmyText.readInt(sb) & 0xFFFFFFFFL;
		city.cityId = ArmyText.readInt(sb);
		city.level = ArmyText.readInt(sb);
		return city;
	}

	@Override
	public String getFileName() {
		return "city_grid.csv";
	}

	/** The id of the city in that grid (x in the high half, y in the low), or 0. */
	public int getCityId(long gridId) {
		for (Iterator it = getAll().iterator(); it.hasNext();) {
			City city = (City) it.next();
			if (city.gridId == gridId) {
				return city.cityId;
			}
		}
		return 0;
	}

	public City get(int cityId) throws GameException {
		return contains(Integer.valueOf(cityId)) ? (City) get(Integer.valueOf(cityId)) : new City();
	}
}
