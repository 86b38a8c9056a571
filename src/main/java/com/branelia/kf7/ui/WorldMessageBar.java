/*
 * Shows one world message at a time in a clickable bar. queueMessage stores a message only when
 * none is pending and posts ShowMessageTask, which calls showMessage on the UI thread. showMessage
 * renders the message and schedules HideMessageTask, which hides the bar and clears
 * pendingMessage. Messages arriving while one is pending are dropped, not queued.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.UpgradeOption;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public final class WorldMessageBar extends ScreenBase {
    /**
     * Milliseconds before the bar hides; the constructor replaces the 5000 default with the
     * levelCache value.
     */
    private int displayDuration = 5000;
    private TextView messageText;

    ViewGroup messageLayout;
    UpgradeOption pendingMessage;

    public WorldMessageBar() {
        super();
        this.messageLayout = (ViewGroup) this.engine.findViewById(R.id.worldMsgLayout);
        this.messageLayout.setOnClickListener(new WorldMessageClickListener(this));
        this.messageText = (TextView) this.messageLayout.findViewById(R.id.worldMsg);

        this.displayDuration = CacheMgr.levelCache.getValue(1409, 35);
    }

    final synchronized void showMessage(UpgradeOption message) {
        ViewUtil.show(this.messageLayout);

        Hero hero = message.getOwner();
        String text = hero.getLabel() + ":" + message.getTitle();
        ParsedItem it = hero.getType();
        // Ids above zero get a VIP prefix, e.g. id 3 yields "#player_vip#" plus
        // numberImage("vip_", 3) before "label:title".
        if (it != null && it.getId() > 0) {
            text = "#player_vip#" + ArmyText.numberImage("vip_", it.getId()) + text;
        }

        ViewUtil.setRichText(this.messageText, text);
        this.messageLayout.postDelayed(new HideMessageTask(this), this.displayDuration);
    }

    public final void setTopOffset(int topMargin) {
        if (this.messageLayout != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.messageLayout.getLayoutParams();
            // The margin is scaled, e.g. 40 with scale 1.5 gives 60.
            params.topMargin = (int) (topMargin * GameContext.scale);
            this.messageLayout.setLayoutParams(params);
        }
    }

    public final void queueMessage(UpgradeOption message) {
        if (this.pendingMessage == null) {
            this.pendingMessage = message;
            this.messageLayout.post(new ShowMessageTask(this));
        }
    }
}
