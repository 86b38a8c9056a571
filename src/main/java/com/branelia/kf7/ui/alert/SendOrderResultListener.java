/*
 * Callback given to the first-recharge dialog by SendOrderClickListener; invoking it submits the
 * same order that the listener would otherwise send directly.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.PayHelper;

final class SendOrderResultListener implements Callback {
final SendOrderClickListener listener;

SendOrderResultListener(SendOrderClickListener sendOrderClickListener) {
this.listener = sendOrderClickListener;
}

@Override
public final void invoke() {
PayHelper.submitOrder(GameSession.player.getCacheId(), this.listener.dialog.orderId, "", this.listener.dialog.bounty.getId());
}
}
