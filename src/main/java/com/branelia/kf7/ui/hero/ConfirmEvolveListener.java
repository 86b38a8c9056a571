/*
 * Confirms an evolve from the soul-lack dialog: it dismisses that dialog, then starts an
 * EvolveTask in mode 2 for the dialog's owner page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ConfirmEvolveListener implements View.OnClickListener {

    final SoulLackDialog dialog;
    final HeroEvolveDialog owner;

    ConfirmEvolveListener(SoulLackDialog dialog, HeroEvolveDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new EvolveTask(dialog.owner, (byte) 0).start2();
    }
}
