package com.branelia.kf7.model;

/**
 * A buff on a troop in battle, by its id; the combat screen tags the buff's icon with the id.
 */
public final class BuffInfo {
	public int id;

	public BuffInfo(int id) {
		this.id = id;
	}
}
