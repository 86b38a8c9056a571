/*
 * Cancel button of the general-decompose dialog; it only dismisses the dialog and starts no
 * request.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class HeroAbandonCancelListener implements View.OnClickListener {
    final HeroAbandonDialog dialog;

    HeroAbandonCancelListener(HeroAbandonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
