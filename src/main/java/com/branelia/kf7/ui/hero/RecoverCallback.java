package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.RecoverRequest;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ResetChargeDialog;

final class RecoverCallback implements Callback {
    final SweepPage page;
    final int required;

    RecoverCallback(SweepPage page, int required) {
        this.page = page;
        this.required = required;
    }

    @Override
    public final void invoke() {
        // When ingots (currency) are below required, the charge dialog opens and no request is sent. Otherwise
        // the request is charged at hero.calcCost().
        if (GameSession.player.getCurrency() < required) {
            new ResetChargeDialog().show();
        } else {
            new RecoverRequest(page.hero, page.hero.calcCost(),
                    new RecoverListener(this)).start2();
        }
    }
}
