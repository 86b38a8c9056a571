/*
 * Turns a ProduceDialog button click into a produce request carrying the dialog's building and the
 * army id from its upgrade info.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class ProduceClickListener implements View.OnClickListener {
    final int index;

    final ProduceDialog owner;

    ProduceClickListener(ProduceDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Nothing starts unless the dialog accepts this index.
        if (owner.checkAction(index)) {
            new ProduceTask(owner, index, owner.building, owner.upgradeInfo.getArmyId())
                    .start2();
        }
    }

}
