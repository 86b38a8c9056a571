/*
 * Callback whose invoke reopens the owning guard window by calling its open method.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class GuardRefreshListener implements Callback {

	final GuardWindow owner;
	
	GuardRefreshListener(GuardWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public final void invoke() {
		owner.open();
	}
}
