package com.branelia.kf7.model;

/**
 * The troops a battle cost: how many, and the name of the kind lost.
 */
public final class LossInfo {
	private final int count;

	private final String name;

	public LossInfo(int count, String name) {
		this.count = count;
		this.name = name;
	}

	public final int getCount() {
		return count;
	}

	public final String getName() {
		return name;
	}
}
