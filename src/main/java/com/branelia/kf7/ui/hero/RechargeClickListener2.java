/*
 * Recharge button handler for the special unfinished mission. It goes back one screen, then sends
 * request 302 with the player's cache id and the first amount from ChargeAmounts.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.pay.ChargeAmounts;

final class RechargeClickListener2 implements View.OnClickListener {
    final MissionDetailPanel panel;

    RechargeClickListener2(MissionDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.engine.goBack();
        panel.engine.sendRequest(302, GameSession.player.getCacheId(), ChargeAmounts.getAmounts().get(0).intValue(), "");
    }
}
