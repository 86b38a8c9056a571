/*
 * A Runnable that BattleInfoCache.removeBattle posts; when run, it reports the removed battle id
 * to the game's battle notifier.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

final class BattleRemoveTask implements Runnable {
    final BattleInfoCache owner;
    final long battleId;

    BattleRemoveTask(BattleInfoCache owner, long battleId) {
        this.owner = owner;
        this.battleId = battleId;
    }

    @Override
    public final void run() {
        GameContext.getInstance().getBattleNotifier().onBattleRemoved(battleId);
    }
}
