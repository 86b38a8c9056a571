/*
 * Holds a public long timestamp and int count, with no accessors.
 */
package com.branelia.kf7.model;

public final class ArenaReset {
	public long timestamp;
	public int count;
}
