/*
 * Replaces the troop row for one temporary army: any row with the same tag is removed, then the
 * new row with the fixed troop icon is added at the top.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;

final class TroopNotifyTask implements Runnable {

	final MessageNotifyPanel owner;
	final String tag;
	final String text;
	final int iconRes;

	TroopNotifyTask(MessageNotifyPanel messageNotifyPanel, String tmpArmyId, String description) {
		this.owner = messageNotifyPanel;
		this.tag = tmpArmyId;
		this.text = description;
		this.iconRes = R.drawable.notify_troop;
	}

	public final void run() {
		owner.removeNotifiesByTag(tag);
		owner.addItem(new TroopNotifyItem(owner, tag, text, iconRes));
	}
}
