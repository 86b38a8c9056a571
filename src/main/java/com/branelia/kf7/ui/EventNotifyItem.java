package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.FamilyEvent;

/**
 * A notice about the player's family (MessageNotifyPanel.addEventNotify), in the words the event
 * gives for its kind; an event of no known kind shows no text.
 */
final class EventNotifyItem extends NotifyItem {
	final FamilyEvent event;

	EventNotifyItem(MessageNotifyPanel owner, FamilyEvent event) {
		super(owner, R.drawable.notify_troop);
		this.event = event;
	}

	@Override
	String getText() {
		if (event.isInviteEvent()) {
			return event.describeInvite();
		} else if (event.isKickEvent()) {
			return event.describeKick();
		} else if (event.isTransferEvent()) {
			return event.describeTransfer();
		} else if (event.isApplyEvent()) {
			return event.describeApply();
		} else if (event.isApprovedEvent()) {
			return event.describeApproved();
		} else if (event.isRejectedEvent()) {
			return event.describeRejected();
		} else if (event.isPromoteEvent()) {
			return event.describePromote();
		} else if (event.isDemoteEvent()) {
			return event.describeDemote();
		}
		return "";
	}
}
