package com.branelia.kf7.cache;

import com.branelia.kf7.model.Hero;

import java.util.Comparator;

/**
 * Orders players by ascending id.
 */
final class HeroComparator implements Comparator {

	public final int compare(Object a, Object b) {
		return ((Hero) a).getId().intValue() - ((Hero) b).getId().intValue();
	}
}
