/*
 * Callback passed to RebirthInvoker by RebirthPage; it rebuilds the material list first so that
 * the following redraw shows fresh candidates.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class RebirthRefreshListener implements Callback {

	final RebirthPage owner;

	RebirthRefreshListener(RebirthPage owner) {
		this.owner = owner;
	}

	@Override
	public final void invoke() {
		owner.refreshMaterials();
		owner.show();
	}
}
