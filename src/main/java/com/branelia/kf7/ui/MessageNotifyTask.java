/*
 * A Runnable that gives the panel one anonymous feed item with the troop icon; the item reads the
 * notice's content each time bind asks for its text.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.MessageNotice;

/**
 * Adds a message to the notice feed, by its content.
 */
final class MessageNotifyTask implements Runnable {
	final MessageNotifyPanel owner;
	final MessageNotice notice;

	MessageNotifyTask(MessageNotifyPanel owner, MessageNotice notice) {
		this.owner = owner;
		this.notice = notice;
	}

	public final void run() {
		owner.addItem(new NotifyItem(owner, R.drawable.notify_troop) {
			String getText() {
				return notice.getContent();
			}
		});
	}
}
