/*
 * Lists every copy held in CacheMgr.copyCache in a frame list with no dividers, one
 * CopyListAdapter row for each.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class CopyListPage extends FrameListPage {
    public CopyListPage() {
    }

    @Override
    protected final void initView() {
        super.initFrame("副本列表");
        // The divider height is set to 0, so rows sit flush against each other.
        this.listView.setDividerHeight(0);
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        CopyListAdapter ada = new CopyListAdapter(this);
        ada.addItems(CacheMgr.copyCache.getAll());
        return ada;
    }
}
