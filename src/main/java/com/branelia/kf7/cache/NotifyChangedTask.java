/*
 * A Runnable that BattleInfoCache posts; when run, it refreshes the current window and does
 * nothing while no window is shown.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

final class NotifyChangedTask implements Runnable {
    final BattleInfoCache owner;

    NotifyChangedTask(BattleInfoCache owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (GameContext.getInstance().getCurrentWindow() != null ) {
            GameContext.getInstance().getCurrentWindow().refresh();
        }
    }
}
