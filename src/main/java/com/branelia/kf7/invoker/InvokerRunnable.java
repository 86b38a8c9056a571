package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

/**
 * The worker side of Invoker.start2(): runs the call off the UI thread, then hides the loading
 * view and hands the outcome to onSuccess or onError on the UI thread.
 */
final class InvokerRunnable implements Runnable {
	private final Invoker invoker;

	InvokerRunnable(Invoker invoker) {
		this.invoker = invoker;
	}

	@Override
	public void run() {
		GameException error = null;
		try {
			invoker.run();
		} catch (GameException e) {
			error = e;
		}
		final GameException fail = error;
		GameContext.getInstance().post(new Runnable() {
			@Override
			public void run() {
				invoker.hideLoading();
				if (fail == null) {
					invoker.onSuccess();
				} else {
					invoker.onError(fail);
				}
			}
		});
	}
}
