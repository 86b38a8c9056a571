package com.branelia.kf7.task;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.GoldShortageDialog;

public abstract class LevelGatedAction implements Callback {
	private int level;
	private Callback callback;

	public LevelGatedAction(int level) {
		this.level = level;
	}

	public LevelGatedAction(int level, Callback callback) {
		this.level = level;
		this.callback = callback;
	}

	public abstract void execute();

	@Override
	public final void invoke() {
		// With fewer ingots than the price (the subclasses pass a price) the optional callback
		// runs first, then the gold-shortage dialog opens; execute() runs only when they suffice.
		if (GameSession.player.getCurrency() < level) {
			if (callback != null)
				callback.invoke();
			new GoldShortageDialog(level).show();
		} else {
			execute();
		}
	}

}
