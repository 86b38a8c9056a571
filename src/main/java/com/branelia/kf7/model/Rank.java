/*
 * Holds a short rank, set to 0 by the constructor. Ordering, equality and hashing all use that one
 * value, and a null argument to compareTo counts as smaller.
 */
package com.branelia.kf7.model;

public final class Rank implements Comparable {

	private short rank;
	
	public Rank(){
		rank = 0;
	}
	
	public int compareTo(Object arg0) {
		Rank o = (Rank)arg0;
		if(o == null){
			return 1;
		}
		return this.rank - o.rank;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final Rank other = (Rank) obj;
		if (rank != other.rank) return false;
		return true;
	}

	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// With rank 0 this gives 31 * 1 + 0 = 31.
		result = PRIME * result + rank;
		return result;
	}

}
