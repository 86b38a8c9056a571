package com.branelia.kf7.cache;

import com.branelia.kf7.model.StorageInfo;

/**
 * The hero kinds with a fixed store limit (CacheMgr.storeCache): StorageInfo rows of
 * hero_store.csv, keyed by the hero kind id.
 */
public final class HeroStoreTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((StorageInfo) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return StorageInfo.parse(line);
	}

	@Override
	public final String getFileName() {
		return "hero_store.csv";
	}
}
