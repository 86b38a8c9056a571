package com.branelia.kf7.cache;

import com.branelia.kf7.util.ArmyText;

/**
 * A table of two number columns, a key and its value, one pair a line; the subclasses name the
 * file and what the value means.
 */
public abstract class IntPairTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Long.valueOf(((long[]) row)[0]);
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		long key = ArmyText.readLong(sb);
		return new long[] { key, ArmyText.readLong(sb) };
	}

	/**
	 * The value stored under key, or absent when the key is not in the table.
	 */
	protected final int valueOf(long key, int absent) {
		long[] row = (long[]) dataMap.get(Long.valueOf(key));
		return row == null ? absent : (int) row[1];
	}
}
