/*
 * Decides what a strengthen button press does: a hero whose attributes are already full gets a
 * congratulation alert, and an rmb-priced item the player cannot afford opens a gold shortage
 * dialog. Otherwise a StrengthenTask sends the request. Exploit-priced items skip the currency
 * check.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.StrengthenItem;
import com.branelia.kf7.ui.alert.GoldShortageDialog;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;

final class StrengthenClickListener implements View.OnClickListener {
	private StrengthenItem item;
	final StrengthenAdapter adapter;

	public StrengthenClickListener(StrengthenAdapter adapter, StrengthenItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.hero.isAllReady()) {
			GameContext.getInstance().alert("恭喜!本级将领属性全满！<br>提升武将等级可继续强化将领属性哦！");
		} else if (item.getExploit() == 0
				&& GameSession.player.getCurrency() < item.getRmbPrice()) {
			new GoldShortageDialog(item.getRmbPrice()).show();
		} else {
			new StrengthenTask(adapter, item.getId()).start2();
		}
	}
}
