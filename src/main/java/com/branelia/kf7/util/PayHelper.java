/*
 * Starts payment orders and rechecks an order still pending. submitOrder shows a loading indicator
 * and hands the result to PayResultCallback, which records the order in pendingRecharge.
 * verifyPendingOrder later passes that order to the pay manager's check, and PayCheckCallback
 * clears it on success.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.NameCount;

public final class PayHelper {
	/**
	 * Shared static state between the pay callbacks: name holds the order id and count holds the
	 * amount. It is null when no order is pending.
	 */
	public static NameCount pendingRecharge = null;

	/**
	 * The loading indicator shown here is hidden in PayResultCallback.onPayResult, and score
	 * becomes that callback's amount.
	 */
	public static void submitOrder(int num, int prodId, String prodName, int score) {
		GameContext.getInstance().showLoading("订单提交中...");
		GameContext.getInstance().getPayManager().submitOrder(302, num, prodId,
				prodName, new PayResultCallback(score));
	}
	public static void verifyPendingOrder(MergeEntry level) {
		if ((level == null) || (level.getValue() == null)) {
			return;
		}

		// 差值大于50时才向支付通道查询订单
		if (((LevelCache) level.getValue()).getLevel()
				- GameSession.player.getLevel() <= 50) {
			// Example: a cached level of 120 against a player level of 60 gives 60 and proceeds,
			// while 110 gives 50 and returns here.
			return;
		}

		// The pending count is passed as the item id that PayCheckCallback will look up and
		// invoke.
		if ((pendingRecharge != null) && (pendingRecharge.getCount() > 0)) {
			GameContext.getInstance().getPayManager().checkOrder(pendingRecharge.getName(),
					new PayCheckCallback(pendingRecharge.getCount()));
		}
	}

}
