/*
 * Adapter that fills each announce_item row from an ExpiringItem: the name line and its colour
 * both come from levelCache lookups keyed by the item's count, and the desc line shows the item's
 * name.
 */
package com.branelia.kf7.ui;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.ExpiringItem;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class AnnounceItemBinder extends ItemListAdapter {
    final AnnounceScreen owner;

    private AnnounceItemBinder(AnnounceScreen owner) {
        this.owner = owner;
    }

    AnnounceItemBinder(AnnounceScreen owner, byte b) {
        this(owner);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.announce_item;
    }

    @Override
    public final void bindView(final View itemView, Object data, int position) {
	    final ExpiringItem item = (ExpiringItem) data;
	    final int key = 1502;
	    final String name = CacheMgr.levelCache.getText(key, item.getCount());

	    // Key 1501 with the same count gives the colour text, and both strings are joined into a
	    // font-tag string for R.id.name.
	    final String segColor = CacheMgr.levelCache.getText(1501, item.getCount());
	    ViewUtil.setText(
            itemView,
            R.id.name,
            "<font color='" + segColor + "'>" + name + "</font>");
        ViewUtil.setText(itemView, R.id.desc, item.getName());
    }
}
