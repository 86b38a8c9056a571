/*
 * Handles the add-friend button by closing the dialog, then running two checks before it sends the
 * request.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.AddFriendCallbackInvoker;

final class AddFriendListener implements View.OnClickListener {
    final ActionChoiceDialog owner;

    AddFriendListener(ActionChoiceDialog paramActionChoiceDialog) {
        this.owner = paramActionChoiceDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.hide();
        // A target already in GameSession.ownedIds is rejected first, then a target from another
        // country; each case shows a toast and sends nothing.
        if (GameSession.ownedIds.contains(this.owner.target.getUserId())) {
            this.owner.engine.showToast("对方已经是你的好友了");
            return;
        }
        if (this.owner.target.getPlayer().getCountryId() != GameSession.player.getCountryId()) {
            this.owner.engine.showToast("对方和你分属不同国家，不能添加好友");
            return;
        }
        // The request carries the cached user record looked up by the target's unboxed id, and no
        // callback is passed.
        new AddFriendCallbackInvoker(CacheMgr.findUser(this.owner.target.getUserId().intValue()), null).start2();
    }
}
