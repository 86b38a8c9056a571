/*
 * After the recovery request finishes, reloads the setup page's troop view if one exists; nothing
 * happens when it is null.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class CloseCallback implements Callback {
	final EnergyCheckCallback owner;

	CloseCallback(EnergyCheckCallback energycheckcallback) {
		super();
		owner = energycheckcallback;
	}

	public final void invoke() {
		if (owner.owner.troopView != null)
			owner.owner.troopView.reload();
	}
}
