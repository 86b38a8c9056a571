package com.branelia.kf7.sound;

import android.media.MediaPlayer;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

/**
 * The looped background music: one track at a time.
 */
public final class MusicPlayer {
	private static final MusicPlayer instance = new MusicPlayer();

	private MediaPlayer player;
	private int trackId;
	private boolean paused;

	private MusicPlayer() {
	}

	public static MusicPlayer getInstance() {
		return instance;
	}

	/**
	 * Loops the raw resource; a track that already plays goes on undisturbed.
	 */
	public synchronized void play(int rawResId) {
		if (player != null && trackId == rawResId) {
			if (paused) {
				resume();
			}
			return;
		}
		stop();
		player = MediaPlayer.create(GameContext.getContext(), rawResId);
		if (player != null) {
			trackId = rawResId;
			player.setLooping(true);
			player.start();
		}
	}

	/**
	 * (Re)starts the default background track.
	 */
	public void playMusic() {
		play(R.raw.game_start);
	}

	public synchronized void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
		trackId = 0;
		paused = false;
	}

	public synchronized void pause() {
		if (player != null && !paused) {
			player.pause();
			paused = true;
		}
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	public synchronized void resume() {
		if (player != null && paused) {
			player.start();
			paused = false;
		}
	}
}
