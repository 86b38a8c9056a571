/*
 * Click handler for the "recharge just this" button. It closes the first-recharge dialog and then
 * lets the pending recharge go on by invoking the caller's callback, if there is one.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.Callback;

final class RechargeNowClickListener implements View.OnClickListener {
    final Callback callback;
    final FirstRechargeDoubleDialog owner;

    RechargeNowClickListener(FirstRechargeDoubleDialog firstRechargeDoubleDialog, Callback callback) {
        owner = firstRechargeDoubleDialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}
