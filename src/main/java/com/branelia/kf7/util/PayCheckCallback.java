/*
 * Callback for an order status check. On success it grants the item whose id it was built with,
 * then clears PayHelper's pending recharge.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.invoker.ItemInvoker;
import com.branelia.kf7.model.ItemAction;
import com.branelia.pay.CheckOrderCallback;

final class PayCheckCallback implements CheckOrderCallback {
	private int itemId;

	public PayCheckCallback(int itemId) {
		this.itemId = itemId;
	}

	@Override
	public final void onCheckResult(boolean isSuc) {
		if (isSuc && itemId > 0) {
			ItemAction item = CacheMgr.getItemDef(itemId);
			if (item != null) {
				new ItemInvoker(item).start2();
			}
			com.branelia.kf7.util.PayHelper.pendingRecharge = null;
		}
	}
}
