/*
 * Runs on the notify panel's thread to swap in a battle notice. Rows for the same fief are removed
 * first, so the new row replaces them at the top. A type of 2 also clears the cached battle data
 * for that fief.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.model.BattleCache;
import com.branelia.kf7.model.BattleRecord;

final class BattleNotifyTask implements Runnable {

	final MessageNotifyPanel owner;
	final BattleRecord record;
	final int type;

	BattleNotifyTask(MessageNotifyPanel messageNotifyPanel, BattleRecord record2,
			int type2) {
		this.owner = messageNotifyPanel;
		this.record = record2;
		this.type = type2;
	}

	public final void run() {
		owner.removeNotifiesByFief(record.getFiefId());
		if (type == 2)
			BattleCache.clear(record.getFiefId());
		owner.addItem(new BattleNotifyItem(owner, type, record));
	}
}
