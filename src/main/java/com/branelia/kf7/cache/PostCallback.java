/*
 * Runnable that DiffSyncTask posts to the game handler for each new entry; when run it adds that
 * entry as a notice for the task's city id.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.NoticeEntry;

final class PostCallback implements Runnable {

    final DiffSyncTask parent;
    final NoticeEntry item;

    PostCallback(DiffSyncTask parent, NoticeEntry tmpItem) {
        this.parent = parent;
        this.item = tmpItem;
    }

    public final void run() {
        GameContext.getInstance().getNoticeManager().addNotice(this.item, parent.cityId);
    }
}
