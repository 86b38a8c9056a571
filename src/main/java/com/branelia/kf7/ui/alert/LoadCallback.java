/*
 * When invoked, starts a LoadTask for its ItemRecruitDialog, using the dialog's item as read at
 * that moment and the stored index.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class LoadCallback implements Callback {
    final ItemRecruitDialog owner;
    final int index;

    LoadCallback(ItemRecruitDialog paramItemRecruitDialog, int paramInt) {
        this.owner = paramItemRecruitDialog;
        this.index = paramInt;
    }

    @Override
    public final void invoke() {
        new LoadTask(this.owner, this.owner.item, this.index).start2();
    }
}
