package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

/**
 * The tips shown in turn while the game loads (CacheMgr.tipsCache): each line of tips.csv is a
 * number, then the tip, which may hold commas and HTML.
 */
public final class TipsTable extends LazyCsvTable {
	/** Position in the file of the tip shown last. */
	private int current = -1;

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
		return "tips.csv";
	}

	/**
	 * The number of the tip after the one shown last, from the first again after the last; 0
	 * when there are no tips.
	 */
	public final synchronized int nextTipId() {
		Object[] ids = getEntries().keySet().toArray();
		if (ids.length == 0) {
			return 0;
		}
		current = (current + 1) % ids.length;
		return ((Integer) ids[current]).intValue();
	}

	/**
	 * The tip of that number; a number with no tip throws.
	 */
	public final String getTip(int id) throws GameException {
		return ((String[]) get(Integer.valueOf(id)))[1];
	}
}
