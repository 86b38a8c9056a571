/*
 * Callback handed to the bounty list adapter; invoking it dismisses the BountyListPage it holds.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class BountyListRefreshListener implements Callback {
final BountyListPage page;

BountyListRefreshListener(BountyListPage bountyListPage) {
this.page = bountyListPage;
}

@Override
public final void invoke() {
this.page.dismiss();
}
}
