package com.branelia.kf7.ui;

/**
 * A notice about troops (MessageNotifyPanel.addTroopNotify): its tag, such as an army id, keeps
 * one notice per tag in the feed.
 */
final class TroopNotifyItem extends NotifyItem {
	final String tag;
	final String text;

	TroopNotifyItem(MessageNotifyPanel owner, String tag, String text, int iconRes) {
		super(owner, iconRes);
		this.tag = tag;
		this.text = text;
	}

	@Override
	String getText() {
		return text;
	}
}
