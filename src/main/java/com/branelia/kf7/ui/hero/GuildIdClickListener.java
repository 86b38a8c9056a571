/*
 * Opens a DetailDialog for the guild id of the user shown on the owning UserInfoViewPage when the
 * guild link is clicked.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class GuildIdClickListener implements View.OnClickListener {
    final UserInfoViewPage page;

    GuildIdClickListener(UserInfoViewPage userInfoViewPage) {
        this.page = userInfoViewPage;
    }

    @Override
    public void onClick(View v) {
        new DetailDialog().show(page.userInfo.getGuildId().intValue());
    }
}
