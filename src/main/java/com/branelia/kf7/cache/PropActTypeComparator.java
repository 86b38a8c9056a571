package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemInfo3;

import java.util.Comparator;

final class PropActTypeComparator implements Comparator {
	final PropActTypeTable table;

	PropActTypeComparator(PropActTypeTable owner) {
		super();
		table = owner;
	}

	/**
	 * Ascending by index; the subtraction assumes indexes small enough not to overflow int.
	 */
	public int compare(Object first, Object second) {
		ItemInfo3 it1 = (ItemInfo3) first;
		ItemInfo3 it2 = (ItemInfo3) second;
		return it1.getIndex() - it2.getIndex();
	}
}
