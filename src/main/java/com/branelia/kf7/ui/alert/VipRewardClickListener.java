/*
 * Claim-button handler that starts a VipRewardClaimDialog for the row's reward quest. When there
 * is no quest, the click does nothing.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.QuestProgress;

final class VipRewardClickListener implements View.OnClickListener {
    final QuestProgress reward;
    final VipMemberListDialog owner;

    VipRewardClickListener(VipMemberListDialog vipMemberListDialog, QuestProgress questProgress) {
        owner = vipMemberListDialog;
        reward = questProgress;
    }

    @Override
    public final void onClick(View v) {
        if (reward != null) {
            new VipRewardClaimDialog(owner, reward).start2();
        }
    }
}
