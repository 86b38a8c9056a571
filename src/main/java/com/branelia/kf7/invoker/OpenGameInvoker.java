package com.branelia.kf7.invoker;

import android.util.Log;

import com.branelia.kf7.tracking.DeviceInfo;

/**
 * Reports a start-up event (the player opened the game) to the tracking service, in the
 * background and silently.
 */
public final class OpenGameInvoker extends SilentInvoker {
	/** Tracking task 1, the first of DeviceInfo's reported tasks: the game was opened. */
	private static final int OPEN_GAME_TASK = 1;

	private final String event;

	public OpenGameInvoker(String event) {
		this.event = event;
	}

	@Override
	protected final void run() {
		Log.i("OpenGameInvoker", event);
		DeviceInfo.getInstance().reportTask(OPEN_GAME_TASK);
	}

	@Override
	protected final void onSuccess() {
	}
}
