/*
 * Posted by the notice methods of MessageNotifyPanel to build the notice row with its type and add
 * it on the container's thread.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.model.NoticeEntry;

final class NoticeNotifyTask implements Runnable {

	final MessageNotifyPanel owner;
	final NoticeEntry notice;
	final int type;

	NoticeNotifyTask(MessageNotifyPanel messageNotifyPanel,
			NoticeEntry notice2, int type2) {
		this.owner = messageNotifyPanel;
		this.notice = notice2;
		this.type = type2;
	}

	public final void run() {
		owner.addItem(new NoticeNotifyItem(owner, notice, type));
	}
}
