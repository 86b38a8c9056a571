/*
 * Click handler that first closes a choice dialog and then reports the click to that dialog's
 * callback as a cancel.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DismissAndCallbackListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    DismissAndCallbackListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.callback.onCancel();
    }
}
