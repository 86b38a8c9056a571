/*
 * Guarded task that calls BattleScreen.onReset for its owner while the screen is active.
 */
package com.branelia.kf7.ui;

final class ResetTask extends GuardedBattleTask {
	final BattleScreen owner3;

	ResetTask(BattleScreen owner) {
		super(owner, (byte) 0);
		this.owner3 = owner;
	}

	@Override
	public final void execute() {
		BattleScreen.onReset(this.owner3);
	}
}
