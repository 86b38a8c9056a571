/*
 * Holds bitmaps by key through soft references, so the garbage collector may drop them. getBitmap
 * returns null for a missing, collected or recycled bitmap and removes that stale entry.
 */
package com.branelia.kf7.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class BitmapCache {

	private HashMap bitmaps = new HashMap();

	public final Bitmap getBitmap(String key) {
		if (bitmaps.containsKey(key)) {
			SoftReference sr = (SoftReference) bitmaps.get(key);
			if (sr != null && sr.get() != null) {
				if (!((Bitmap) sr.get()).isRecycled()) {
					return (Bitmap) sr.get();
				}
			}
			bitmaps.remove(key);
		}
		return null;
	}

	public final void putBitmap(String key, Bitmap b) {
		// An earlier bitmap under the same key is replaced without being recycled.
		SoftReference sr = new SoftReference(b);
		bitmaps.put(key, sr);
	}

	public final void recycleBitmap(String key) {
		SoftReference sr = (SoftReference) bitmaps.remove(key);
		if (sr != null) {
			Bitmap b = (Bitmap) sr.get();
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
			sr.clear();
		}
	}
}
