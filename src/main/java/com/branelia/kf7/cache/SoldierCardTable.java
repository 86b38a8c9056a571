package com.branelia.kf7.cache;

import com.branelia.kf7.model.ServerInfo;

/**
 * The god-soldier cards a player can send to a siege (god_soldier.csv), keyed by card id: 1 to 3
 * are the cards of a plain siege, 4 to 6 those of the second kind.
 */
public final class SoldierCardTable extends CsvPropTable {
	@Override
	public final String getFileName() {
		return "god_soldier.csv";
	}

	@Override
	public final Object parseRow(String line) {
		return ServerInfo.parse(line);
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ServerInfo) row).getServerId());
	}
}
