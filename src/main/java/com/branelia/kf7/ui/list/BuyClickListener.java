/*
 * Handles a tap on a buy cell: compares the player's currency with the price the city computes for
 * its current state, then either reports the shortfall or starts a DrawCardTask.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.SoldierEntry;
import com.branelia.kf7.ui.alert.GoldShortageDialog;

final class BuyClickListener implements View.OnClickListener {
	private SoldierEntry stage;
	final SoldierGridAdapter owner;

	public BuyClickListener(SoldierGridAdapter adapter, SoldierEntry entry) {
		this.owner = adapter;
		this.stage = entry;
	}

	@Override
	public final void onClick(View view) {
		int num = this.owner.city.calcRequiredAmount(this.owner.cityState);
		// Currency equal to the price is enough.
		if (GameSession.player.getCurrency() < num)
			new GoldShortageDialog(num).show();
		else
			new DrawCardTask(this.owner, view, stage).start2();
	}
}
