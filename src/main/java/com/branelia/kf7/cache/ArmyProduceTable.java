package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmyProduce;

/**
 * The output of the fiefs' production buildings (army_produce.csv), keyed by building id; read
 * on first use.
 */
public final class ArmyProduceTable extends LazyCsvTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ArmyProduce) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return ArmyProduce.parse(line);
	}

	@Override
	public final String getFileName() {
		return "army_produce.csv";
	}

	public final ArmyProduce getById(int buildingId) throws GameException {
		return (ArmyProduce) get(Integer.valueOf(buildingId));
	}
}
