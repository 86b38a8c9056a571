/*
 * Guards the quit action. The player's protection-state city id must still equal the dialog's
 * guildId. If it does not, a toast is shown; otherwise a GuildQuitTask is started.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;

final class GuildQuitAction implements Callback {
    final DetailDialog owner;

    private GuildQuitAction(final DetailDialog owner) {
        this.owner = owner;
    }

    GuildQuitAction(final DetailDialog owner, byte b) {
        this(owner);
    }

    @Override
    public final void invoke() {
        if (GameSession.protectionState.getCityId() != owner.guildId) {
            owner.engine.showToast("你已经不在该家族中,不能执行该操作");
        } else {
            new GuildQuitTask(owner, (byte)0).start2();
        }
    }
}
