/*
 * Lets the player pick an inheritance item for an exchange, or sends them toward the shop when
 * they have none. load keeps the callback, the exchange option and the items, and createAdapter
 * passes all three to an InheritItemAdapter when the page opens.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.ExchangeOption;
import com.branelia.kf7.ui.list.InheritItemAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.alert.ConfirmDialog;

import java.util.List;

public final class CarryItemPage extends FrameListPage {
    private Callback callback;
    private ExchangeOption source;
    private List items;
    
    /**
     * The fields are set before open because createAdapter reads them when the frame builds its
     * list.
     */
    public final void load(Callback callback, ExchangeOption eo, List items) {
        this.callback = callback;
        this.source = eo;
        this.items = items;
        // If the list is null or empty, the page never opens: a confirm dialog offers the shop,
        // and ItemCallback opens it when confirmed.
        if (items == null || items.size() == 0) {
            ConfirmDialog d = new ConfirmDialog("去商店");
            d.setButton(1, "去商店", null);
            d.enlargeMessageText();
            d.showConfirm("没有传承道具！请前往商店购买！", new ItemCallback(this));
        } else {
            open();
        }
    }

    @Override
    protected final void initView() {
        super.initFrame("传承道具");
    }
    
    @Override
    protected final ItemListAdapter createAdapter() {
        InheritItemAdapter adapter = new InheritItemAdapter(callback, source);
        adapter.addItems(items);
        return adapter;
    }
}
