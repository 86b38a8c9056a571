/*
 * Forwards a click to the static ItemRecruitDialog.reload, passing the dialog this listener was
 * built with.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final ItemRecruitDialog owner;

    ReloadClickListener(ItemRecruitDialog paramItemRecruitDialog) {
        this.owner = paramItemRecruitDialog;
    }

    @Override
    public final void onClick(View paramView) {
        ItemRecruitDialog.reload(this.owner);
    }
}
