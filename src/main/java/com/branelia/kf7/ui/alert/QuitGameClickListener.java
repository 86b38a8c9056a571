/*
 * Confirm-button handler of QuitGameDialog: it dismisses the dialog first, then runs the dialog's
 * quit callback if one was supplied.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class QuitGameClickListener implements View.OnClickListener {
final QuitGameDialog dialog;

QuitGameClickListener(QuitGameDialog quitGameDialog) {
this.dialog = quitGameDialog;
}

@Override
public final void onClick(View view) {
this.dialog.dismiss();
if (this.dialog.quitListener != null) {
this.dialog.quitListener.invoke();
}
}
}
