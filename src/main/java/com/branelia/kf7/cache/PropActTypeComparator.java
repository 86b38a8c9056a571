/*
 * Sorts CampaignType items by ascending index for PropActTypeTable.getAvailableTypes().
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignType;

import java.util.Comparator;

final class PropActTypeComparator implements Comparator {
	final PropActTypeTable table;

	PropActTypeComparator(PropActTypeTable owner) {
		super();
		table = owner;
	}

	public int compare(Object first, Object second) {
		CampaignType it1 = (CampaignType) first;
		CampaignType it2 = (CampaignType) second;
		// Negative when first has the lower index; equal indexes give 0.
		return it1.getIndex() - it2.getIndex();
	}
}
