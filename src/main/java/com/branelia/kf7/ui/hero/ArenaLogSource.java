/*
 * Supplies a list of arena battle logs fetched from the game server one page at a time. getAdapter
 * creates the ArenaLogAdapter lazily. loadPage uses the last item already in that adapter as a
 * cursor, requests the next page, and sets the page's items and total. reload only hides the bonus
 * layout and list title inside the container, so setContainer must be called before it.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.PageSource;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.Status;
import com.branelia.kf7.ui.list.ArenaLogAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ArenaLogSource implements PageSource {

    private ArenaLogAdapter adapter;
    private ViewGroup container;

    @Override
    public final void reload() {
        // Each of the two views is hidden only when it is currently visible.
        if (ViewUtil.isVisible(container.findViewById(R.id.bonusLayout))) {
            ViewUtil.hideChild(container, R.id.bonusLayout);
        }
        if (ViewUtil.isVisible(container.findViewById(R.id.listTitle))) {
            ViewUtil.hide((View) container.findViewById(R.id.listTitle));
        }
    }

    public final void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void loadPage(PagedList page) throws GameException {
        // The last loaded battle's id is the cursor, and an empty adapter sends 0 to start from
        // the beginning. getAdapter must have run before this.
        ArenaBattle last = (ArenaBattle) adapter.getLastItem();
        List items = ArenaBattle
                .parseList(GameServerClient
                        .getInstance()
                        .requestShop(
                                Status.STATIC_USER_DATA_TYPE_ARENA_LOG,
                                last == null ? 0L : last.getId(), page.getPageSize())
                        .getDataList());

        // fewer items than a full page means the last page was reached
        if (items.size() < page.getPageSize())
            page.setTotal(adapter.getCount() + items.size());
        else
            page.setTotal(Integer.MAX_VALUE);

        // For example, with 20 items already shown, 4 returned and a page size of 10, the total
        // becomes 24. A full page sets the total to Integer.MAX_VALUE so that another page can be
        // requested.
        page.setItems(items);
    }

    @Override
    public final ItemListAdapter getAdapter() {
        // The adapter is created on first request and then reused, so its items carry over between
        // pages.
        if (adapter == null)
            adapter = new ArenaLogAdapter();
        return adapter;
    }

    @Override
    public final int getPageSize() {
        return 0;
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final String getEmptyText() {
        return "暂时没有巅峰战场日志";
    }

}
