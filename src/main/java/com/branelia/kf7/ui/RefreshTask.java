/*
 * Guarded task that calls BattleScreen.onRefresh for its owner while the screen is active.
 */
package com.branelia.kf7.ui;

final class RefreshTask extends GuardedBattleTask {
	final BattleScreen owner4;

	RefreshTask(BattleScreen owner) {
		super(owner, (byte) 0);
		this.owner4 = owner;
	}

	@Override
	public final void execute() {
		BattleScreen.onRefresh(this.owner4);
	}
}
