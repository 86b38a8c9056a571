/*
 * Click handler for a grayed claim button. It only shows an alert asking the player to claim the
 * previous VIP level's reward first.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class VipPreviousLevelWarningListener implements View.OnClickListener {
    final VipMemberListDialog view;

    VipPreviousLevelWarningListener(VipMemberListDialog vipMemberListDialog) {
        view = vipMemberListDialog;
    }

    @Override
    public final void onClick(View v) {
        view.engine.alert("抱歉,请先领取上一级VIP的奖励!");
    }
}
