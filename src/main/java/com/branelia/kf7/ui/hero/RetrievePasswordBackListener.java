/*
 * Bottom-button handler for the password retrieval page; each click navigates back through that
 * page's engine.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class RetrievePasswordBackListener implements android.view.View.OnClickListener {

    RetrievePasswordBackListener(RetrievePasswordPage page) {

        this.page = page;

    }

    final RetrievePasswordPage page;

    @Override
    public final void onClick(View v) {

        page.engine.goBack();

    }

}
