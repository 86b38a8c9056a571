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
		// Below the required level the optional callback runs first, then the dialog opens;
		// execute() runs only at or above the level.
		if (GameSession.player.getLevel() < level) {
			if (callback != null)
				callback.invoke();
			new GoldShortageDialog(level).show();
		} else {
			execute();
		}
	}

}
