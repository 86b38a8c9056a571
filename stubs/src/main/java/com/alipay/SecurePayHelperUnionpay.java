/*
 * STAND-IN for the UnionPay helper of the payment SDK (com.alipay): the payment service and its
 * UnionPay plug-in are not rebuilt. The plug-in is never found, so no order is ever paid; nothing
 * leaves this machine.
 */
package com.alipay;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks for the UnionPay payment plug-in before an order is made.
 */
public class SecurePayHelperUnionpay {
	private final Context context;

	public SecurePayHelperUnionpay(Context context) {
		this.context = context;
	}

	/**
	 * Whether the UnionPay plug-in is on the device; it is not, and the player is told so.
	 */
	public boolean detectMobile_sp() {
		Toast.makeText(context, "银联支付插件不可用", Toast.LENGTH_SHORT).show();
		return false;
	}
}
