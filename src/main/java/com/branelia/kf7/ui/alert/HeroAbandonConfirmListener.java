/*
 * Confirm button of the general-decompose dialog: it dismisses the dialog, then starts a
 * DismissGeneralInvoker for the dialog's hero.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.invoker.DismissGeneralInvoker;

final class HeroAbandonConfirmListener implements View.OnClickListener {
    final HeroAbandonDialog dialog;

    HeroAbandonConfirmListener(HeroAbandonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new DismissGeneralInvoker(dialog.hero).start2();
    }
}
