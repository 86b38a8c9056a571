package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemExtra;

/**
 * The extra texts of items (CacheMgr.itemExtraCache): ItemExtra rows of item_extra.csv, keyed by
 * item id.
 */
public final class ItemExtraTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ItemExtra) row).getItemId());
	}

	@Override
	public final Object parseRow(String line) {
		return ItemExtra.parse(line);
	}

	@Override
	public final String getFileName() {
		return "item_extra.csv";
	}

	/**
	 * The extra texts of that item, or null when it has none.
	 */
	public final ItemExtra findByItemId(int itemId) {
		return (ItemExtra) dataMap.get(Integer.valueOf(itemId));
	}
}
