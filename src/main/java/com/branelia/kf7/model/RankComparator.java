/*
 * Orders RankEntry objects by ascending getValue, returning the difference of the two values.
 */
package com.branelia.kf7.model;

import java.util.Comparator;

final class RankComparator implements Comparator {
	final ArenaBattle owner;

	RankComparator(ArenaBattle b) {
		this.owner = b;
	}

	public int compare(Object o1, Object o2) {
		RankEntry a = (RankEntry) o1;
		RankEntry b = (RankEntry) o2;
		return a.getValue() - b.getValue();
	}
}
