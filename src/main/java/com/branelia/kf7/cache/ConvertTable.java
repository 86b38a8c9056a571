package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ConvertInfo;
import com.branelia.kf7.util.ArmyText;

/**
 * Item conversions, keyed by the id of the item converted.
 */
public final class ConvertTable extends CsvPropTable {
	public static String fileName = "prop_convert.csv";

	/**
	 * The conversion of the item id; an id with none throws.
	 */
	public final Object getById(int id) throws GameException {
		return get(Integer.valueOf(id));
	}

	@Override
	public final Object parseRow(final String line) {
		// Columns: id, itemId, requiredCount.
		final ConvertInfo info = new ConvertInfo();
		final StringBuilder sb = new StringBuilder(line);
		info.setId(ArmyText.readInt(sb));
		info.setItemId(ArmyText.readInt(sb));
		info.setRequiredCount(ArmyText.readInt(sb));
		return info;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	@Override
	public final Object getKey(Object obj) {
		return Integer.valueOf(((ConvertInfo) obj).getId());
	}
}
