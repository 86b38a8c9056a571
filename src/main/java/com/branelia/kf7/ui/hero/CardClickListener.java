/*
 * Click handler for one reinforcement card. It checks the battle's remaining time and the per-city
 * cap in BattleCache, then either shows an alert or starts an AssistGodSoldierInvoker whose
 * callback refreshes the page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.invoker.AssistGodSoldierInvoker;
import com.branelia.kf7.model.BattleCache;
import com.branelia.kf7.model.ServerInfo;

final class CardClickListener implements android.view.View.OnClickListener {
    final GodSoldierAssistPage page;
    final ServerInfo card;

    CardClickListener(GodSoldierAssistPage page, ServerInfo card) {
        this.page = page;
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        // Only a positive remaining time allows an assist. Zero also falls through to the final
        // alert, while show() only alerts below zero.
        if (this.page.battle.getRemainingSeconds() > 0) {
            // At the cap, the alert shows the limit read at level config 1421 and no request is
            // sent.
            if (BattleCache.isReached(this.page.battle.getCityId())) {
                GameActivity activity = this.page.engine;
                StringBuilder sb = new StringBuilder("\u672c\u573a\u6218\u6597\u6700\u591a\u53ef\u4ee5\u589e\u63f4");
                activity.alert(sb.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color15) + "'>" + String.valueOf(CacheMgr.levelCache.getValue(1421, 1)) + "</font>").append("\u6b21").toString());
                return;
            }
            // The card's getUserCount, which bindCard also shows as its price, and its server id
            // go with the battle into the request.
            AssistGodSoldierInvoker invoker = new AssistGodSoldierInvoker(this.page.battle, this.card.getUserCount(), this.card.getServerId(), new BattleSupportCallback(this));
            invoker.start2();
            return;
        }
        this.page.engine.alert("\u6218\u4e89\u5df2\u81ea\u52a8\u5f00\u542f\uff0c\u65e0\u6cd5\u652f\u63f4\u795e\u5175\uff01");
    }
}
