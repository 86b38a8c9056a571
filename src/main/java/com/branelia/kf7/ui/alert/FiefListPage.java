/*
 * Pages through fiefs chosen by mode. Mode 0 uses the session's unread fief ids, and mode 3 uses
 * the target player's fief ids from the server. loadPage cuts the current page window out of that
 * id list and fetches the armies for it. Selecting a row dismisses the page, runs the optional
 * callback and moves the map to that army.
 */
package com.branelia.kf7.ui.alert;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.adapter.FiefListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.heroui.ListPageBase;

public final class FiefListPage extends ListPageBase {

    /**
     * Holds army ids, not armies. It is package-private so FiefListRefreshCallback can remove ids
     * from it.
     */
    List fiefList = new ArrayList();
    private List pageList = null;
    private int mode = -1;
    private Hero target;
    private Callback callback;

    public FiefListPage() {
        this(0, null);
    }

    public FiefListPage(int mode, Hero target) {
        this(mode, target, null);
    }

    public FiefListPage(int mode, Hero target, Callback callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        // The adapter may not exist yet, hence the null checks before setting the mode and the
        // refresh callback.
        if(adapter != null){
            ((FiefListAdapter) adapter).setMode(mode);
        }

        // Mode 0 shows the unread count in the second title. Mode 3 uses the target's label when a
        // target is given. Modes 1 and 2 clear both titles.
        switch (mode) {
            case 0:
                setTitle("");
                this.setTitle2(""
                        + GameSession.getUnreadIds().size() + "");
                if(adapter != null)
                    ((FiefListAdapter) adapter).setCallback(new FiefListRefreshCallback(this));
                break;
            case 1:
                this.setTitle2("");
                setTitle("");
                break;
            case 2:
                this.setTitle2("");
                setTitle("");
                break;
            case 3:
                this.setTitle2("");
                if (this.target != null)
                    setTitle(this.target.getLabel()
                            + "");
                break;
            default:
                break;
        }

        // Reload comes after mode, target and callback are set, since loadPage depends on them.
        this.reload();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadPage(PagedList pageData) throws GameException {
        if (mode == 0) {
            // With no unread ids, the previous list is kept.
            if (GameSession.hasUnread()) {
                fiefList = GameSession.getUnreadIds();
            }
        } else if (3 == mode) {
            // Mode 3 needs a non-null target here.
            fiefList = GameServerClient.getInstance().queryUserFiefIds(
                    this.target.getId().intValue());
        }

        // The window runs from the progress value up to one page further, capped at the list size.
        // Example: progress 20, page size 10, 25 ids gives subList(20, 25). At progress 30 the end
        // is cut to 25, b exceeds e, and an empty page is returned.
        int b = pageData.getProgress();
        int e = pageData.getProgress() + pageData.getPageSize();
        if (e > fiefList.size())
            e = fiefList.size();

        if (b > e) {
            pageData.setItems(new ArrayList());
            pageData.setTotal(fiefList.size());
            return;
        }

        pageList = GameServerClient.getInstance().fetchArmies(
                fiefList.subList(b, e));

        pageData.setItems(pageList);
        pageData.setTotal(fiefList.size());
    }

    @Override
    public void onItemSelected(Object item) {
        // The page closes and the callback runs before the map moves; the item must be an Army.
        dismiss();
        if (callback != null) {
            callback.invoke();
        }

        Army fief = (Army) item;
        GameContext.getInstance().getMapView()
                .moveTo(fief.getArmyId(), true, true);
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return new FiefListAdapter();
    }

    @Override
    protected void applyData() {
        // After the base applies data, the empty-state view is updated.
        super.applyData();
        this.updateEmptyState();
    }

    @Override
    protected String getEmptyText() {
        // Only mode 3 has empty-list text.
        if (3 == mode)
            return "该玩家一块领地都没有";
        return "";
    }

}
