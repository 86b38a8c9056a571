/*
 * Click handler for the text-message variant of VipLevelDialog: it hides that dialog, then opens a
 * new VIP member list dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class VipUpgradeAltListener implements View.OnClickListener {
    final VipLevelDialog owner;

    VipUpgradeAltListener(VipLevelDialog paramVipLevelDialog) {
        this.owner = paramVipLevelDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.hide();
        new VipMemberListDialog().show();
    }
}
