/*
 * Packs a reference into one long and resolves it to a cached ItemAction through resolveEntry.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.util.ImageUtil;

import java.io.Serializable;

public final class EncodedValue implements Serializable{
	
	private byte kind;
	private long value;
	
	/**
	 * Writes value into eight bytes, reads them back as two ints, and looks up the second one
	 * (bytes 4 to 7) in itemCache; a GameException from the lookup is dropped and null is
	 * returned.
	 */
	public ItemAction resolveEntry(){
		byte[] buffer = new byte[8];
		ImageUtil.putLong(buffer, value, 0);
		int[] out = new int[] { ImageUtil.getInt(buffer, 0),
				ImageUtil.getInt(buffer, 4) };
		ItemAction obj = null;
		try{
			obj = (ItemAction) CacheMgr.itemCache.get(out[1]);
		}
		catch(GameException e) {
		}
		return obj;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setValue(long value) {
		this.value = value;
	}

	

}
