/*
 * Holds a Rank, a short rank and a Date. Ordering and equality use only the short rank and ignore
 * the level and time, and a null argument to compareTo counts as smaller.
 */
package com.branelia.kf7.model;

import java.util.Date;

public final class Stamp implements Comparable {
	private Rank level;
	private short rank;
	private Date time;
	
	public Rank getLevel() {
		return level;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public void setRank(short rank) {
		this.rank = rank;
	}

	public int compareTo(Object arg0) {
		Stamp o = (Stamp)arg0;
		if(o == null){
			return 1;
		}
		return this.rank - o.rank;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final Stamp other = (Stamp) obj;
		if (rank != other.rank) return false;
		return true;
	}

	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Adds instead of multiplying, so the hash is 32 + rank; rank 5 gives 37, which stays
		// consistent with equals on rank.
		result = PRIME + result + rank;
		return result;
	}
}
