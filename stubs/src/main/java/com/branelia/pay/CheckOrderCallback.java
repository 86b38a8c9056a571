/*
 * STAND-IN for the payment SDK's order-check callback (com.branelia.pay): the payment service is
 * not rebuilt. See PayManager.
 */
package com.branelia.pay;

/**
 * Told whether an order was paid.
 */
public interface CheckOrderCallback {
	void onCheckResult(boolean isSuc);
}
