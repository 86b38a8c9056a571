/*
 * Base for tasks posted by BattleScreen: run calls execute only while the owning screen is active.
 */
package com.branelia.kf7.ui;

abstract class GuardedBattleTask implements Runnable {
	final BattleScreen owner;

	private GuardedBattleTask(BattleScreen owner) {
		this.owner = owner;
	}

	GuardedBattleTask(BattleScreen owner, byte b) {
		this(owner);
	}

	public abstract void execute();

	@Override
	public void run() {
		if (this.owner.isActive()) {
			execute();
		}
	}
}
