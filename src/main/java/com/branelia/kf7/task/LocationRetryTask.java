package com.branelia.kf7.task;

import com.branelia.kf7.invoker.NearbyCityInvoker;

/**
 * Posted by NearbyCityInvoker while the player has no country yet: reports the nearby city again.
 */
public final class LocationRetryTask implements Runnable {

	@Override
	public void run() {
		new NearbyCityInvoker().start2();
	}
}
