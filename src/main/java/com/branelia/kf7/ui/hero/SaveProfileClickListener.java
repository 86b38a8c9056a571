/*
 * On click, starts a SaveProfileTask for the owning edit page, which reads the edited fields and
 * sends them to the server.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class SaveProfileClickListener implements View.OnClickListener {
    final UserInfoEditPage page;

    SaveProfileClickListener(UserInfoEditPage userInfoEditPage) {
        this.page = userInfoEditPage;
    }

    @Override
    public void onClick(View v) {
        new SaveProfileTask(page).start2();
    }
}
