/*
 * Click handler for the "recharge a bit more" button. It closes the first-recharge dialog and
 * opens the charge screen for the current player, without running the pending recharge callback.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class RechargeAgainClickListener implements View.OnClickListener {
    final FirstRechargeDoubleDialog dialog;

    RechargeAgainClickListener(FirstRechargeDoubleDialog firstRechargeDoubleDialog) {
        dialog = firstRechargeDoubleDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.engine.openCharge(GameSession.player.toItemBean());
    }
}
