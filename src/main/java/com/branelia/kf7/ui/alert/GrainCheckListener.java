/*
 * Click handler for grain-paid dispatches. It compares the player's food with the price. When food
 * is short it shows a warning and leaves the dialog open. Otherwise it runs a mode 1
 * DispatchAction with the price as count and then closes the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;

final class GrainCheckListener implements View.OnClickListener {

    GrainCheckListener(DispatchDialog dialog, int costPrice, int duration) {
        this.dialog = dialog;
        this.price = costPrice;
        this.extra = duration;
    }

    final DispatchDialog dialog;
    final int price;
    final int extra;

    @Override
    public void onClick(final View v) {
        // 检查下价格
        if (GameSession.player.getFood() < this.price) {
            GameContext.getInstance().alert("你的<font color='#DC540A'> 粮草 </font>不足，请先积累资源");
        } else {
            new DispatchAction(dialog, 1, dialog.attackKind, GameSession.player.getFood() >= this.price, this.price,
                    this.extra).execute();
            dialog.dismiss();
        }
    }
}
