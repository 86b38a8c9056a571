/*
 * A feed item that keeps a notice entry and a type under the troop icon; its text is built from
 * the entry on every call, not stored.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.NoticeEntry;

/**
 * A notice about a task's progress (MessageNotifyPanel.addNoticeNotify), shown as progress/total.
 */
final class NoticeNotifyItem extends NotifyItem {
	final NoticeEntry notice;
	final int type;

	NoticeNotifyItem(MessageNotifyPanel owner, NoticeEntry notice, int type) {
		super(owner, R.drawable.notify_troop);
		this.notice = notice;
		this.type = type;
	}

	@Override
	String getText() {
		// Progress 3 of total 10 gives "3/10"; bind still renders it as rich text.
		return notice.getProgress() + "/" + notice.getTotal();
	}
}
