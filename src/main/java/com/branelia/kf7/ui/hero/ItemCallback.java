/*
 * When confirmed, the shop dialog from CarryItemPage opens the shop through that page's engine.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class ItemCallback implements Callback {
    final CarryItemPage page;
    
    ItemCallback(CarryItemPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void invoke() {
        this.page.engine.openShop();
    }
}
