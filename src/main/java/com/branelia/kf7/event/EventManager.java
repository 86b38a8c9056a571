package com.branelia.kf7.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The game events the heartbeat raises (4: the score first rose above zero, 5: it reached 2000).
 * Each event is kept in the order it fired; nothing in the client reads them yet.
 */
public final class EventManager {
	private static final EventManager instance = new EventManager();
	private final List<Integer> fired = new ArrayList<Integer>();

	private EventManager() {
	}

	public static EventManager getInstance() {
		return instance;
	}

	/**
	 * Records that the event of that id happened.
	 */
	public synchronized void trigger(int eventId) {
		fired.add(Integer.valueOf(eventId));
	}
}
