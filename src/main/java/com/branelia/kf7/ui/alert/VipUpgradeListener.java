/*
 * Click handler for the shop-item variant of VipLevelDialog, with the same
 * hide-then-open-member-list steps as the other one.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class VipUpgradeListener implements View.OnClickListener {
    final VipLevelDialog owner;

    VipUpgradeListener(VipLevelDialog paramVipLevelDialog) {
        this.owner = paramVipLevelDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.hide();
        new VipMemberListDialog().show();
    }
}
