/*
 * Keeps a mode-0 fief list in step with the session's unread ids. When no unread ids remain, the
 * page closes. Otherwise, if the unread count differs from the page's id list, every shown army
 * that is no longer unread is removed from the adapter and from the id list, and the second title
 * shows the new count.
 */
package com.branelia.kf7.ui.alert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Army;

final class FiefListRefreshCallback implements Callback {
    final FiefListPage page;

    FiefListRefreshCallback(FiefListPage page) {
        this.page = page;
    }

    @Override
    public void invoke() {
        List unReadList = GameSession.getUnreadIds();
        if (unReadList.isEmpty()) {
            page.dismiss();
        } else if (this.page.adapter != null
                && this.page.fiefList != null) {
            // A count that matches the page list is taken as no change, and nothing is removed.
            if (unReadList.size() != this.page.fiefList.size()) {
                // The loop walks a copy of the adapter's items, so removing items from the adapter
                // does not disturb the iteration.
                List coll = new ArrayList();
                coll.addAll(this.page.adapter.getItems());
                for (Iterator it = coll.iterator(); it.hasNext();) {
                    Army army = (Army) it.next();
                    if (!unReadList.contains(army.getArmyId())) {
                        if (this.page.fiefList.contains(army
                                .getArmyId()))
                            this.page.fiefList.remove(army
                                    .getArmyId());
                        this.page.adapter.removeItem(army);
                    }
                }
                this.page.setTitle2(""
                        + unReadList.size() + "");
            }
        }
    }
}
