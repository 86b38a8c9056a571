package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the battles that a data update added or finished, reports the changes against what the
 * cache held before, and only then caches the fetched battles.
 */
final class ApplyUpdateTask extends SilentInvoker {
    final BattleInfoCache owner;
    private List addedIds;
    private List finishedIds;
    private List removedInfos;

    ApplyUpdateTask(BattleInfoCache owner, List addedIds, List finishedIds, List removedInfos) {
        this.owner = owner;
        this.addedIds = addedIds;
        this.finishedIds = finishedIds;
        this.removedInfos = removedInfos;
    }

    @Override
    protected final void run() throws GameException {
        List ids = new ArrayList(addedIds);
        ids.addAll(finishedIds);
        List fetched = ids.isEmpty() ? new ArrayList() : BattleInfoCache.fetchBattleInfos(ids);
        BattleInfoCache.notifyBattleChanges(owner, addedIds, finishedIds, removedInfos, fetched);
        owner.putAllEntries(fetched);
    }

    @Override
    protected final void onSuccess() {
        owner.notifyChanged();
    }
}
