package com.branelia.kf7.cache;

import com.branelia.kf7.model.MapTile;

import java.util.List;

/**
 * The kinds of map tile (CacheMgr.bonusCache): MapTile rows of map_tile.csv, grouped by level
 * and ordered by id.
 */
public final class MapTileTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		return MapTile.parse(line);
	}

	@Override
	public final String getFileName() {
		return "map_tile.csv";
	}

	@Override
	public final long getKey(Object row) {
		return ((MapTile) row).getLevel();
	}

	@Override
	public final long getOrder(Object row) {
		return ((MapTile) row).getId();
	}

	/**
	 * The kind of the tile with that id among the kinds of that level, so that one tile always
	 * shows the same kind: with 3 kinds, tile 7 gets the second (7 mod 3 = 1). Null when the level
	 * has none.
	 */
	public final MapTile getTile(int level, long tileId) {
		List kinds = getGroup(level);
		if (kinds.isEmpty()) {
			return null;
		}
		return (MapTile) kinds.get((int) Math.abs(tileId % kinds.size()));
	}
}
