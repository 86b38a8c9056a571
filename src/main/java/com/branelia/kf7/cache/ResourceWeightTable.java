package com.branelia.kf7.cache;

/**
 * How much one unit of each resource weighs in a store (CacheMgr.resourceWeightCache):
 * resource_weight.csv holds pairs of AttrType number and weight.
 */
public final class ResourceWeightTable extends IntPairTable {

	@Override
	public final String getFileName() {
		return "resource_weight.csv";
	}

	/**
	 * The weight of one unit of that resource, 0 when it is not listed.
	 */
	public final int getWeight(int attrType) {
		return valueOf(attrType, 0);
	}
}
