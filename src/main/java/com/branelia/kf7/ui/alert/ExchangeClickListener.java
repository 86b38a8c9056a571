/*
 * Confirm-click handler for ExchangeDialog. It dismisses the dialog, checks that the session holds
 * enough of the chosen item, and then starts an ExchangeInvoker for owner.target.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.ExchangeInvoker;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;

final class ExchangeClickListener implements View.OnClickListener {

	final ExchangeDialog owner;

	ExchangeClickListener(ExchangeDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		// The stock check runs only when both the item and the count are positive. For example, a
		// count of 3 with 2 held, or no stack found, shows a "not enough" alert and starts
		// nothing.
		if (owner.itemId > 0 && owner.count > 0) {
			ItemAction ia = CacheMgr.getCachedItem(owner.itemId);
			ItemStack item = GameSession.heroes.findById(owner.itemId);
			if (item == null || item.getQuantity() < owner.count) {
				owner.controller.alert(ia.getName() + "数量不足");
				return;
			}
		}
		// With no item (itemId <= 0), the count sent is 0 whatever owner.count holds.
		new ExchangeInvoker(owner.target, owner.itemId > 0 ? owner.count : 0)
				.start2();
	}

}
