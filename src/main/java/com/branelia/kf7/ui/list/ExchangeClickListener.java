/*
 * Handles a tap on a soul row's exchange button by starting an ExchangeInvoker for that soul
 * against the player's store.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.ExchangeInvoker;
import com.branelia.kf7.model.ItemStack;

final class ExchangeClickListener implements View.OnClickListener {
	final SoulItemAdapter adapter;
	private ItemStack soul;

	public ExchangeClickListener(SoulItemAdapter soulItemListAdapter,
			ItemStack soul) {
		this.adapter=soulItemListAdapter;
		this.soul = soul;
	}

	@Override
	public final void onClick(View v) {
		// A missing soul or detail makes the tap do nothing.
		if (this.soul != null && this.soul.getDetail() != null) {
			new ExchangeInvoker(this.soul, GameSession.player.getStore(), "兑换").start2();
		}
	}
}
