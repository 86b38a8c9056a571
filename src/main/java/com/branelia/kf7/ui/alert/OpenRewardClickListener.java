/*
 * Click handler that closes the bounty list dialog, then asks its list page to open the current
 * player's own detail card.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class OpenRewardClickListener implements View.OnClickListener {
final BountyListDialog dialog;

OpenRewardClickListener(BountyListDialog bountyListDialog) {
this.dialog = bountyListDialog;
}

@Override
public final void onClick(View view) {
this.dialog.dismiss();
this.dialog.listPage.showPlayerInfo(GameSession.player.getUserId());
}
}
