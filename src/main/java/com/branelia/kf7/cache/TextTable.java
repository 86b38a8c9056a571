package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

/**
 * The game's texts by number (CacheMgr.textCache), such as the message of a server error code:
 * each line of text.csv is a number, then the text, which may hold commas.
 */
public final class TextTable extends LazyCsvTable {

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		String id = ArmyText.readString(sb);
		return new String[] { id.trim(), sb.toString() };
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((String[]) row)[0]);
	}

	@Override
	public final String getFileName() {
		return "text.csv";
	}

	/**
	 * The text of that number, or "" when there is none.
	 */
	public final String getText(int id) {
		try {
			return ((String[]) get(Integer.valueOf(id)))[1];
		} catch (GameException e) {
			return "";
		}
	}
}
