/*
 * Access-ordered LinkedHashMap, so get moves an entry to the end; after each put it evicts the
 * eldest entry once size exceeds the owner's maxSize.
 */
package com.branelia.kf7.cache;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
	final LruCache owner;

	LruMap(LruCache cache, int cap) {
		super(cap, 0.75F, true);
		owner = cache;
	}

	protected final boolean removeEldestEntry(Map.Entry eldest) {
		return size() > owner.maxSize;
	}

}
