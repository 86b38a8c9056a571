/*
 * Closes a RecruitDialog on click by dismissing its underlying dialog directly.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final RecruitDialog owner;

    CloseClickListener(RecruitDialog paramRecruitDialog) {
        this.owner = paramRecruitDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.dialog.dismiss();
    }
}
