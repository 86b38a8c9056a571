package com.branelia.kf7.sound;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.branelia.kf7.core.GameContext;

/**
 * Short sound effects (res/raw/sfx_*), each loaded on its first use and played once.
 */
public final class SoundPlayer {
	private static SoundPool pool;
	private static final SparseIntArray loaded = new SparseIntArray();

	private SoundPlayer() {
	}

	/**
	 * Plays the raw resource. The first call of a sound only loads it, as SoundPool plays nothing
	 * before its load completes; it is played as soon as that is done.
	 */
	public static synchronized void play(int rawResId) {
		if (pool == null) {
			pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					if (status == 0) {
						soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
					}
				}
			});
		}
		int soundId = loaded.get(rawResId);
		if (soundId == 0) {
			loaded.put(rawResId, pool.load(GameContext.getContext(), rawResId, 1));
		} else {
			pool.play(soundId, 1f, 1f, 0, 0, 1f);
		}
	}
}
