/*
 * Fetches the given battle ids through the owning BattleInfoCache in batches of ten, then asks the
 * owner to post a window refresh.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;

import java.util.List;

final class BatchFetchTask extends SilentInvoker {
    final BattleInfoCache owner;
    private List ids;
    
    public BatchFetchTask(BattleInfoCache battleInfoCache, List ids) {
        this.owner = battleInfoCache;
        this.ids = ids;
    }



    @Override
    protected final void run() throws GameException {
        final int step = 10;
        // For example, 23 ids give the calls [0,10), [10,20) and [20,23); an empty list makes no
        // call at all.
        for (int i = 0; i < ids.size();) {
            int endIndex = i + step;
            if (endIndex > ids.size()) {
                endIndex = ids.size();
            }
            List subset = ids.subList(i, endIndex);
            // If a batch throws, run ends there and the later batches are not fetched.
            this.owner.fetchAndCache(subset);
            i = endIndex;
        }
    }

    @Override
    protected final void onSuccess() {
        this.owner.notifyChanged();
    }

}
