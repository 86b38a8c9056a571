/*
 * Callback that asks the owning territory panel to update its displayed info when invoked.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class ChatRefreshCallback implements Callback {
	final TerritoryPanel parent;

	ChatRefreshCallback(final TerritoryPanel parent) {
		this.parent = parent;
	}

	@Override
	public final void invoke() {
		parent.updateInfo();
	}
}
