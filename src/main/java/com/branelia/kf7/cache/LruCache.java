/*
 * Bounded map of at most maxSize entries that drops the least recently used one; each method locks
 * the cache and forwards to an access-ordered LruMap.
 */
package com.branelia.kf7.cache;

import java.util.LinkedHashMap;

public final class LruCache {
	int maxSize;
	private LinkedHashMap map;

	public LruCache(int size) {
		maxSize = size;
		// Sized so maxSize entries stay under the 0.75 load factor: size 100 gives ceil(133.3) + 1
		// = 135.
		int cap = (int) Math.ceil(size / 0.75F) + 1;
		map = new LruMap(this, cap);
	}

	public final synchronized Object get(Object key) {
		return map.get(key);
	}

	public final synchronized void put(Object key, Object val) {
		map.put(key, val);
	}

	public final synchronized void remove(Object key) {
		map.remove(key);
	}

}
