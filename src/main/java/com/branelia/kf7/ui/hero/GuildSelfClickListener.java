/*
 * Opens a DetailDialog for the current player's own guild, taking the city id from the session
 * protection state rather than from the page it holds.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class GuildSelfClickListener implements View.OnClickListener {
    final UserInfoViewPage page;

    GuildSelfClickListener(UserInfoViewPage userInfoViewPage) {
        this.page = userInfoViewPage;
    }

    @Override
    public void onClick(View v) {
        new DetailDialog().show(GameSession.protectionState.getCityId());
    }
}
