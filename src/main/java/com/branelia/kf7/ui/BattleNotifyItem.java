package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BattleRecord;

/**
 * A notice about a battle (MessageNotifyPanel.addBattleNotify), shown by the battle's kind.
 */
final class BattleNotifyItem extends NotifyItem {
	final int type;
	final BattleRecord report;

	BattleNotifyItem(MessageNotifyPanel owner, int type, BattleRecord report) {
		super(owner, R.drawable.notify_troop);
		this.type = type;
		this.report = report;
	}

	@Override
	String getText() {
		return report.getKindName();
	}
}
