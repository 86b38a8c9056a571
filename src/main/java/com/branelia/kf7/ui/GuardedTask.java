/*
 * Base for HomeView tasks that run execute only while the home view is still active, so posted
 * work that arrives after it goes inactive does nothing.
 */
package com.branelia.kf7.ui;

abstract class GuardedTask implements Runnable {

	final HomeView owner;

	private GuardedTask(HomeView homeView) {
		this.owner = homeView;
	}

	GuardedTask(HomeView homeView, byte unused) {
		this(homeView);
	}

	public abstract void execute();

	@Override
	public void run() {
		if (this.owner.isActive()) {
			execute();
		}
	}
}
