/*
 * Handles the result of a submitted payment. It hides the loading indicator, and on success with a
 * positive amount records the order id and amount in PayHelper.pendingRecharge. Failures are
 * reported to the user with the error text.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.NameCount;
import com.branelia.pay.PayCallback;

final class PayResultCallback implements PayCallback {
	private int amount;

	public PayResultCallback(int amount) {
		this.amount = amount;
	}

	@Override
	public final void onPayResult(String orderId, boolean isSuc, int errCode, String errInfo) {
		// Hidden first so every outcome dismisses the indicator that submitOrder showed.
		GameContext.getInstance().hideLoading();
		if (isSuc) {
			// A zero or negative amount still reports success but leaves any earlier pending order
			// in place.
			if (this.amount > 0) {
				PayHelper.pendingRecharge = new NameCount();
				
				com.branelia.kf7.util.PayHelper.pendingRecharge.setName(orderId);
				com.branelia.kf7.util.PayHelper.pendingRecharge.setCount(this.amount);
			}

			// Error code 1004 on a successful result suppresses the progress toast.
			if (errCode != 1004) {
				GameContext.getInstance().showToast("系统提示， 正在充值…");
			}
		} else {
			GameContext.getInstance().alert("",
					"充值失败:" + errInfo, false);
		}
	}
}
