package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.pay.PayConfig;

final class RechargeClickListener2 implements View.OnClickListener {
    final MissionDetailPanel panel;

    RechargeClickListener2(MissionDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.engine.goBack();
        panel.engine.startPayment(302, GameSession.player.getUserId(), PayConfig.payTypes[0], "");
    }
}
