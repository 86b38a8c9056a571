/*
 * Callback that CardClickListener hands to AssistGodSoldierInvoker. When invoked, it redraws the
 * assist page from current state: the header currency, the total, the remaining count and the log.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.BattleCache;
import com.branelia.kf7.task.Callback;

final class BattleSupportCallback implements Callback {
	final CardClickListener listener;

	BattleSupportCallback(CardClickListener cardClickListener) {
		this.listener = cardClickListener;
	}

	@Override
	public final void invoke() {
		this.listener.page.headerBar.setName("#rmb#"
				+ GameSession.player.getCurrency());
		this.listener.page.refreshTotal();
		this.listener.page.refreshDesc();
		// Clearing first keeps the reloaded entries from stacking on top of the old ones.
		this.listener.page.logAdapter.clearItems();
		this.listener.page.logAdapter.addItems(BattleCache
				.getEntries(this.listener.page.battle.getCityId()));
		this.listener.page.logAdapter.notifyDataSetChanged();
	}
}
