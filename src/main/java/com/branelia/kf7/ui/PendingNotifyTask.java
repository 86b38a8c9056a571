/*
 * Posted by addNotify to add a hero row, built with the two-argument HeroNotifyItem constructor,
 * on the container's thread.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.model.Hero;

final class PendingNotifyTask implements Runnable {

	final MessageNotifyPanel owner;
	final Hero hero;

	PendingNotifyTask(MessageNotifyPanel messageNotifyPanel, Hero hero2) {
		this.owner = messageNotifyPanel;
		this.hero = hero2;
	}

	public final void run() {
		owner.addItem(new HeroNotifyItem(owner, hero));
	}
}
