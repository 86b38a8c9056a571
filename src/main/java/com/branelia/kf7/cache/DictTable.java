package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's settings by id and column (CacheMgr.levelCache): each line of dict.csv is an id
 * followed by its values, column 1 being the first value after the id.
 */
public final class DictTable extends LazyCsvTable {

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		List fields = new ArrayList();
		while (sb.length() > 0) {
			fields.add(ArmyText.readString(sb));
		}
		return fields.toArray(new String[fields.size()]);
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((String[]) row)[0].trim());
	}

	@Override
	public final String getFileName() {
		return "dict.csv";
	}

	/**
	 * The value in column col of setting id; "" when the setting or the column is missing.
	 */
	public final String getText(int id, int col) {
		try {
			String[] fields = (String[]) get(Integer.valueOf(id));
			return col < fields.length ? fields[col] : "";
		} catch (GameException e) {
			return "";
		}
	}

	/**
	 * The number in column col of setting id; 0 when it is missing.
	 */
	public final int getValue(int id, int col) {
		return ArmyText.readInt(new StringBuilder(getText(id, col)));
	}
}
