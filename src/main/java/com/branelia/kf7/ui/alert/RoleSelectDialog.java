/*
 * Lets the player pick one of several roles from a list shown through a UserChooseAdapter.
 * Selecting an entry saves its user id and name under GameContext.accountKey, closes the dialog,
 * and then runs the optional callback.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ListPageBase;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.RoleEntry;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.UserChooseAdapter;

import java.util.List;

public final class RoleSelectDialog extends ListPageBase {
    private Callback listener;

    /**
     * Loading pages does nothing; all entries come from the constructor's list.
     */
    @Override
    public final void loadPage(PagedList pl) {
    }

    public RoleSelectDialog(List toSelect, Callback after) {
        setTitle("请选择角色");
        this.listener = after;
        this.adapter.addItems(toSelect);
    }

    @Override
    public final void onItemSelected(Object item) {
        RoleEntry player = (RoleEntry) item;
        LevelCache levelCache = new LevelCache(player.getUserId(), player.getName());
        // The choice is stored before dismiss() and before the callback runs, so the callback can
        // read it.
        GameContext.getInstance().getStorage().save(levelCache, GameContext.accountKey);
        dismiss();
        if (this.listener != null) {
            this.listener.invoke();
        }
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        return new UserChooseAdapter();
    }
}
