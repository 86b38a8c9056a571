/*
 * Click handler for currency-paid dispatches. It tells a mode 2 DispatchAction whether currency
 * covers the price; that action shows the shortage dialog when it does not. The dialog is then
 * closed here.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class PlunderClickListener implements View.OnClickListener {

    PlunderClickListener(DispatchDialog dialog, int costPrice, int duration) {
        this.dialog = dialog;
        this.price = costPrice;
        this.extra = duration;
    }

    final DispatchDialog dialog;
    final int price;
    final int extra;

    @Override
    public void onClick(final View v) {
        new DispatchAction(dialog, 2, dialog.attackKind, GameSession.player.getCurrency() >= this.price, this.price,
                this.extra).execute();
        dialog.dismiss();
    }
}
