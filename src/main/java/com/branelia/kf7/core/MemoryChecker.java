package com.branelia.kf7.core;

import android.os.StatFs;

/**
 * Free space of the device's own storage, checked when no SD card holds the game's files.
 */
public final class MemoryChecker {
	/** Below this many free bytes the player is asked to clear cached images. */
	public static final long MIN_FREE_BYTES = 10L << 20;

	private MemoryChecker() {
	}

	public static boolean hasEnoughMemory() {
		StatFs stat = new StatFs(GameContext.getContext().getFilesDir().getPath());
		return stat.getAvailableBytes() >= MIN_FREE_BYTES;
	}
}
