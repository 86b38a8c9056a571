/*
 * Finds notice entries present in a city's new item list but not in its old one. It fills each new
 * entry's kind from a user lookup keyed by the entry's getProgress value, then posts one
 * PostCallback per new entry so the notice manager adds it. MapCache starts it from mergeData with
 * copies of both lists.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.model.NoticeEntry;

import java.util.ArrayList;
import java.util.List;

final class DiffSyncTask extends SilentInvoker {

    final MapCache owner;
    private List addedItems = new ArrayList();
    private List oldItems;
    private List newItems;
    int cityId;

    public DiffSyncTask(MapCache owner, List previousList, List currentList, int cityId) {
        super();
        this.owner = owner;
        this.oldItems = previousList;
        this.newItems = currentList;
        this.cityId = cityId;
    }

    protected final void run() throws GameException {
        // Membership uses List.contains, so equals decides; old [A,B] and new [B,C,D] give added
        // [C,D].
        for (NoticeEntry item : (List<NoticeEntry>) this.newItems)
            if (!this.oldItems.contains(item))
                this.addedItems.add(item);
        if (!this.addedItems.isEmpty()) {
            // Keys are kept distinct so each user is resolved once; C and D both with progress 7
            // give [7].
            List userIds = new ArrayList();
            for (NoticeEntry item : (List<NoticeEntry>) this.addedItems)
                if (!userIds.contains(item.getProgress()))
                    userIds.add(item.getProgress());
            List users = CacheMgr.resolveUsers(userIds);
            List result = ListMerger.merge(userIds, users);
            for (NoticeEntry item : (List<NoticeEntry>) this.addedItems)
                item.setKind(CacheMgr.findUser(item.getProgress(), result));
        }
    }

    protected final void onSuccess() {
        if (!this.addedItems.isEmpty())
            for (NoticeEntry item : (List<NoticeEntry>) this.addedItems)
                GameContext.getInstance().getHandler().post(new PostCallback(this, item));
    }
}
