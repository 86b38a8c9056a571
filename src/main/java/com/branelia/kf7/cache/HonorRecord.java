package com.branelia.kf7.cache;

import java.util.HashSet;
import java.util.Set;

/**
 * The honor ranks (proto.HonorRank numbers) that hold a reward the player has not claimed, as
 * the rank pages last found them; the main city and the event list mark their bonus while one
 * does.
 */
public final class HonorRecord {
	private final Set<Integer> unclaimed = new HashSet<Integer>();

	/**
	 * What a rank page found: the reward of that rank has been claimed or not.
	 */
	public synchronized void save(int rank, boolean received) {
		if (received) {
			unclaimed.remove(Integer.valueOf(rank));
		} else {
			unclaimed.add(Integer.valueOf(rank));
		}
	}

	/**
	 * Whether the reward of that rank waits to be claimed.
	 */
	public synchronized boolean hasRank(int rank) {
		return unclaimed.contains(Integer.valueOf(rank));
	}
}
