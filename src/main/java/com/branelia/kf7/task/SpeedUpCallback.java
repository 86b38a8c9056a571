package com.branelia.kf7.task;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.TimeUtil;

/**
 * A speed-up offer: invoke() asks whether to speed up the time left; on OK the callback runs
 * first (it closes the dialog that offered it), then execute() starts the speed-up.
 */
public abstract class SpeedUpCallback implements Callback {
	private final int seconds;
	private final Callback callback;

	public SpeedUpCallback(int seconds, Callback callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	/**
	 * Starts the speed-up once the player agreed.
	 */
	public abstract void execute();

	@Override
	public final void invoke() {
		GameContext.getInstance().confirm("还需" + TimeUtil.formatDuration(seconds) + "，确定加速吗？",
				new Callback() {
					@Override
					public void invoke() {
						if (callback != null) {
							callback.invoke();
						}
						execute();
					}
				});
	}
}
