package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.Callback;

final class SecondButtonListener implements View.OnClickListener {
    final AlertCustomDialog dialog;
    final Callback callback;

    SecondButtonListener(AlertCustomDialog alertCustomDialog, Callback callback) {
        this.dialog = alertCustomDialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first, so the callback always runs with it already closed.
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
