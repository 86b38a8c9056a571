/*
 * STAND-IN for the payment SDK's result callback (com.branelia.pay): the payment service is not
 * rebuilt. See PayManager.
 */
package com.branelia.pay;

/**
 * Told how a submitted order ended.
 */
public interface PayCallback {
	void onPayResult(String orderId, boolean isSuc, int errCode, String errInfo);
}
