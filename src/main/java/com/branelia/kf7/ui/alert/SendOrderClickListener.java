/*
 * Pay-button handler of the bounty list dialog: it closes the dialog and submits the order for its
 * bounty item.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.util.PayHelper;

final class SendOrderClickListener implements View.OnClickListener {
final BountyListDialog dialog;

SendOrderClickListener(BountyListDialog bountyListDialog) {
this.dialog = bountyListDialog;
}

@Override
public final void onClick(View view) {
this.dialog.dismiss();
// When canUpgrade holds, submission waits for the first-recharge dialog's callback.
if (GameSession.player.canUpgrade()) {
new FirstRechargeDoubleDialog(new SendOrderResultListener(this)).show();
} else {
PayHelper.submitOrder(GameSession.player.getCacheId(), this.dialog.orderId, "", this.dialog.bounty.getId());
}
}
}
