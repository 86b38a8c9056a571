/*
 * Table of manor_location_v1.csv rows, each parsed by Placement.parse and stored under its kind.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Placement;

public final class ManorLocationTable extends CsvPropTable {

	@Override
	public final Object getKey(Object val) {
		return ((Placement) val).getKind();
	}

	@Override
	public final Object parseRow(String row) {
		return Placement.parse(row);
	}

	@Override
	public final String getFileName() {
		return "manor_location_v1.csv";
	}
}
