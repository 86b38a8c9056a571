package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A hero kind whose store limit is fixed (hero_store.csv): its id and that limit.
 */
public final class StorageInfo {
	private int id;
	private int limit;

	/**
	 * Columns in this order: hero kind id, limit.
	 */
	public static StorageInfo parse(String line) {
		StorageInfo info = new StorageInfo();
		StringBuilder sb = new StringBuilder(line);
		info.id = ArmyText.readInt(sb);
		info.limit = ArmyText.readInt(sb);
		return info;
	}

	public final int getId() {
		return id;
	}

	public final int getLimit() {
		return limit;
	}
}
