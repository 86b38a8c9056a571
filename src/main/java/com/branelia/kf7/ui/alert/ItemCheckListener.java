/*
 * Click handler for item-paid dispatches that checks the held item stack against the price before
 * running a mode 1 DispatchAction.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.ItemStack;

final class ItemCheckListener implements View.OnClickListener {

    ItemCheckListener(DispatchDialog dialog, ItemStack item, int costPrice, int duration) {
        this.dialog = dialog;
        this.item = item;
        this.price = costPrice;
        this.extra = duration;
    }

    final DispatchDialog dialog;
    final ItemStack item;
    final int price;
    final int extra;

    @Override
    public void onClick(final View v) {
        // A null item counts as not enough. A quantity equal to the price is enough, so price 3
        // passes with 3 held and fails with 2.
        boolean gotEnoughItem = (item == null || item.getQuantity() < this.price) ? false : true;
        if (gotEnoughItem) {
            // 足够的话
            new DispatchAction(dialog, 1, dialog.attackKind, true, this.price, this.extra).execute();
            dialog.dismiss();
        } else {
            // 不足够的话
            dialog.dismiss();
            dialog.engine.alert("没有足够的物品");
        }
    }
}
