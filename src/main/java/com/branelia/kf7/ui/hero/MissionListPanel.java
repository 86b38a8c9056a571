/*
 * List page of the player's active tasks, ordered by MissionOrderComparator. The first loadPage
 * also asks the server for the default team, and each load reads the task list from GameSession.
 * After the first load, each show() refills the adapter from the session before showing. applyData
 * scrolls to selectedMission once and then clears it.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.QuestListAdapter;

import java.util.Collections;
import java.util.List;

public final class MissionListPanel extends ListPage {
    private boolean dataLoaded = false;
    public QuestProgress selectedMission;

    @Override
    public final void onItemSelected(Object selected) {
    }

    @Override
    public final void loadPage(PagedList page) throws GameException {
        // The default-team request is sent once per panel instance. dataLoaded also tells show()
        // that the adapter may be refilled.
        if (!dataLoaded) {
            GameServerClient.getInstance().requestDefaultTeam();
            dataLoaded = true;
        }

        List<QuestProgress> list = GameSession.getActiveTasks();
        // Collections.sort reorders the list that GameSession returned, not a copy made here.
        Collections.sort(list, new MissionOrderComparator(this));
        page.setTotal(list.size());
        page.setItems(list);
    }

    @Override
    public final void show() {
        // Before the first load the adapter is left to loadPage. After it, each show() rebuilds
        // the items from the session so new or finished tasks appear.
        if (adapter != null && dataLoaded) {
            adapter.clearItems();
            List<QuestProgress> list = GameSession.getActiveTasks();
            Collections.sort(list, new MissionOrderComparator(this));
            adapter.addItems(list);
        }
        super.show();
    }

    @Override
    protected final void initView() {
        adapter = new QuestListAdapter();
        super.initFrame("任务列表");
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected final void applyData() {
        super.applyData();

        // The selection is used once: it is cleared whether or not it was found in the list. It is
        // kept only while the adapter is still null.
        if (selectedMission != null) {
            if (adapter != null) {
                List list = adapter.getItems();
                int index = list.indexOf(selectedMission);
                if (index != -1) {
                    listView.requestFocusFromTouch();
                    listView.setSelection(index);
                }
                selectedMission = null;
            }
        }
    }

    /**
     * Drops any pending selection so the reloaded list is not scrolled to an old mission.
     */
    public final void refreshList() {
        selectedMission = null;

        this.open();
        reload();
    }
}
