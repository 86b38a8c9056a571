/*
 * Callback given to the candidate adapter; invoking it dismisses the CandidateListPage it was
 * built with.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class CandidateRefreshCallback implements Callback {
    final CandidateListPage page;

    CandidateRefreshCallback(CandidateListPage page) {
        this.page = page;
    }

    @Override
    public void invoke() {
        this.page.dismiss();
    }

}
