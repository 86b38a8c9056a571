package com.branelia.kf7.model;

/**
 * A message for the notice feed (MessageNotifyPanel.addMessageNotify): its text, which may hold
 * HTML.
 */
public final class MessageNotice {
	private String content;

	public final String getContent() {
		return content;
	}
}
