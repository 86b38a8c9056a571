/*
 * Closes the action dialog, then opens the mail screen addressed to the target's user id.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class SendMessageListener implements View.OnClickListener {
    final ActionChoiceDialog owner;

    SendMessageListener(ActionChoiceDialog paramActionChoiceDialog) {
        this.owner = paramActionChoiceDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.hide();
        this.owner.engine.openMail(this.owner.target.getUserId());
    }
}
