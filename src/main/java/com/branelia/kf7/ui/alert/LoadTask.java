/*
 * Item request bound to an ItemRecruitDialog; once the base class's success handling has run, it
 * hides that dialog.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.ItemInvoker;
import com.branelia.kf7.model.ItemStack;

final class LoadTask extends ItemInvoker {
    final ItemRecruitDialog owner;

    public LoadTask(ItemRecruitDialog paramItemRecruitDialog, ItemStack paramItemStack, int paramInt) {
        super(paramItemStack, paramInt);
        this.owner = paramItemRecruitDialog;
    }

    @Override
    protected final void onSuccess() {
        super.onSuccess();
        this.owner.hide();
    }
}
