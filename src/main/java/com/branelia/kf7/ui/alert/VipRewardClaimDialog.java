/*
 * Quest-finishing call for a VIP reward. After the inherited success handling, it rebuilds the
 * owning VIP list so the rows reflect the new claim state.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.FinishQuestInvoker;
import com.branelia.kf7.model.QuestProgress;

final class VipRewardClaimDialog extends FinishQuestInvoker {
    final VipMemberListDialog owner;

    public VipRewardClaimDialog(VipMemberListDialog vipMemberListDialog, QuestProgress questProgress) {
        super(questProgress);
        owner = vipMemberListDialog;
    }

    @Override
    protected final void onSuccess() {
        super.onSuccess();
        owner.refreshMembers();
    }
}
