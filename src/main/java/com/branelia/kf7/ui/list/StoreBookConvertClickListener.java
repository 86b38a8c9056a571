/*
 * On tap, starts a ConvertInvoker for the captured stack against the player's store with the label
 * 兑换, but only if the stack and its detail are non-null.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.ConvertInvoker;
import com.branelia.kf7.model.ItemStack;

final class StoreBookConvertClickListener implements View.OnClickListener {
	final StoreBookAdapter adapter;
	private ItemStack item;

	public StoreBookConvertClickListener(StoreBookAdapter storeBookAdapter,
			ItemStack item) {
		this.adapter = storeBookAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item != null && item.getDetail() != null)
			new ConvertInvoker(item, GameSession.player.getStore(), "兑换")
					.start2();
	}
}
