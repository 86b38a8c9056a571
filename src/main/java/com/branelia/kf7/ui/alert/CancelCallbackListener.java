/*
 * Runs an optional callback when an ItemListDialog's dialog is cancelled, then detaches itself, so
 * the callback fires at most once per registration.
 */
package com.branelia.kf7.ui.alert;

import android.content.DialogInterface;

import com.branelia.kf7.task.Callback;

final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    Callback callback;
    final ItemListDialog owner;

    public CancelCallbackListener(ItemListDialog paramItemListDialog, Callback paramCallback) {
        this.owner = paramItemListDialog;
        this.callback = paramCallback;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        // A null callback is skipped, but the listener is still cleared.
        if (this.callback != null)
            this.callback.invoke();
        this.owner.dialog.setOnCancelListener(null);
    }
}
