/*
 * STAND-IN for the payment SDK (com.branelia.pay): the billing service is not rebuilt. Every order
 * is answered unpaid, and every order check as not paid; nothing leaves this machine.
 */
package com.branelia.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Submits orders to the payment service and checks them. The answers come on the main thread.
 */
public class PayManager {
	/** The error code of an order the service did not take. */
	public static final int ERROR_UNPAID = 1;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private int orders;

	public PayManager(Context context) {
	}

	/**
	 * Submits an order of num (in fen) for the product; the callback hears that it was not paid.
	 */
	public void submitOrder(int channel, int num, int prodId, String prodName,
			final PayCallback callback) {
		final String orderId = channel + "-" + prodId + "-" + (++orders);
		handler.post(new Runnable() {
			public void run() {
				callback.onPayResult(orderId, false, ERROR_UNPAID, "支付服务不可用");
			}
		});
	}

	/**
	 * Asks whether the order was paid; the callback hears that it was not.
	 */
	public void checkOrder(String orderId, final CheckOrderCallback callback) {
		handler.post(new Runnable() {
			public void run() {
				callback.onCheckResult(false);
			}
		});
	}
}
