/*
 * Click listener that opens a new TroopDetailDialog on each click, using the record read from the
 * ArmItem at click time together with the handler.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

/*
点击时以ArmItem的内容弹出ItemDialog的监听器
*/
final class OwnerOpenListener implements View.OnClickListener {

    final ArmItem owner;
    final ItemList3 handler;

    OwnerOpenListener(ArmItem o,ItemList3 handler) {
        this.owner = o;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        new TroopDetailDialog().bind(owner.getRecord(),handler);
    }

}
