/*
 * Lazily loaded table of holy_prop.csv rows, each parsed by HolyProp.parse and stored under its
 * id; the file is read on the first get, contains or entry access.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HolyProp;

public final class HolyPropTable extends LazyCsvTable {

	@Override
	public final Object getKey(Object val) {
		return ((HolyProp) val).getId();
	}

	@Override
	public final Object parseRow(String row) {
		return HolyProp.parse(row);
	}

	@Override
	public final String getFileName() {
		return "holy_prop.csv";
	}
}
