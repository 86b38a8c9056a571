/*
 * Posted by addEventNotify so that the family event's row is built and added to the panel on the
 * container's thread.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.model.FamilyEvent;

final class EventNotifyTask implements Runnable {

	final MessageNotifyPanel owner;
	final FamilyEvent event;

	EventNotifyTask(MessageNotifyPanel messageNotifyPanel,
			FamilyEvent event2) {
		this.owner = messageNotifyPanel;
		this.event = event2;
	}

	public final void run() {
		owner.addItem(new EventNotifyItem(owner, event));
	}
}
