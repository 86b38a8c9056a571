package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

/**
 * Callback that makes the territory panel re-read its info when the callback fires.
 */
final class RefreshCallback2 implements Callback {
	final TerritoryPanel parent;

	RefreshCallback2(final TerritoryPanel parent) {
		this.parent = parent;
	}

	@Override
	public final void invoke() {
		parent.updateInfo();
	}
}
