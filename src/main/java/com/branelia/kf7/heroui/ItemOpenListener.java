package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

/*
点击时弹出ItemDialog的监听器
*/
final class ItemOpenListener implements View.OnClickListener {

    final ItemRecord item;
    final ItemList3 handler;

    /**
     * Holds the record and handler given at bind time. Each click opens a new TroopDetailDialog with
     * them.
     */
    ItemOpenListener(ItemRecord item, ItemList3 handler) {
        this.item = item;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        new TroopDetailDialog().bind(item, handler);
    }

}
