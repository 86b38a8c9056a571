package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.invoker.ReturnBountyTask;

/**
 * Closes the bounty list dialog, then returns its bounty to the hunter (ReturnBountyTask).
 */
final class OpenRecordClickListener implements View.OnClickListener {
final BountyListDialog dialog;

OpenRecordClickListener(BountyListDialog bountyListDialog) {
this.dialog = bountyListDialog;
}

@Override
public final void onClick(View view) {
this.dialog.dismiss();
new ReturnBountyTask(this.dialog.bounty).start2();
}
}
