/*
 * Base for screens: stores the shared GameActivity in engine, then calls init.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.activity.GameActivity;

public abstract class ScreenBase {

	public GameActivity engine;

	public ScreenBase() {
		engine = GameContext.getInstance();
		this.init();
	}

	/**
	 * Runs during base construction, before any subclass fields are assigned.
	 */
	protected void init() {
	}
}
