package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroProp;

/**
 * The hero kinds (CacheMgr.heroPropCache): HeroProp rows of hero_template.csv, keyed by id.
 */
public final class HeroTemplateTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((HeroProp) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return HeroProp.parse(line);
	}

	@Override
	public final String getFileName() {
		return "hero_template.csv";
	}

	/**
	 * The hero kind of that id, or null.
	 */
	public final HeroProp search(int id) {
		return (HeroProp) dataMap.get(Integer.valueOf(id));
	}
}
