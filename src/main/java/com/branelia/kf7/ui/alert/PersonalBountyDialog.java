/*
 * Dialog for publishing a personal bounty with an item stack. It shows the item's icon, type,
 * quantity, price and description from the stack's detail. When the detail has an action, it adds
 * a button whose PlayerIdClickListener reads a typed player id and starts FetchPlayerInfoTask.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class PersonalBountyDialog extends CustomDialog {
    /**
     * Read by FetchPlayerInfoTask and passed on to the BountyDetailDialog it opens.
     */
    ItemStack bounty;
    private TextView countView;
    private TextView descView;
    private ImageView iconView;
    private ItemAction player;
    private TextView priceView;
    private TextView typeView;

    public PersonalBountyDialog(ItemStack itemStack) {
        super("发布个人追杀令", 1);
        this.bounty = itemStack;
        // When the detail is null, show neither fills nor displays the dialog.
        this.player = itemStack.getDetail();
        // Views are looked up in the layout that createView inflates into the content area.
        this.iconView = (ImageView) this.contentView.findViewById(R.id.icon);
        this.typeView = (TextView) this.contentView.findViewById(R.id.type);
        this.countView = (TextView) this.contentView.findViewById(R.id.count);
        this.priceView = (TextView) this.contentView.findViewById(R.id.price);
        this.descView = (TextView) this.contentView.findViewById(R.id.desc);
    }

    @Override
    public final void show() {
        if (this.player != null) {
            new AutoScaledIconTask(this.player.getIconName(), this.iconView, 81.0f * GameContext.scale, 81.0f * GameContext.scale);
            ViewUtil.setText(this.typeView, "类型：" + this.player.getSubtitle());
            ViewUtil.setText(this.countView, "数量：" + this.bounty.getQuantity());
            // A positive count is shown as a money price; otherwise the price reads as not for
            // sale in k7_color8.
            if (this.player.getCount() > 0) {
                ViewUtil.setRichText(this.priceView, "售价：#money#" + this.player.getCount());
            } else {
                TextView textView = this.priceView;
                String str = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>不可出售</font>";
                ViewUtil.setRichText(textView, "售价：" + str);
            }
            if (this.player.hasActionType()) {
                setButton(0, this.player.getActionLabel(), new PlayerIdClickListener(this));
            }
            ViewUtil.setDescText(this.descView, this.player.getDescription());
            // Slot 0 holds the optional action and slot 2 the close button.
            setButton(2, "关闭", this.closeListener);
            super.show();
        }
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_player_wanted, (ViewGroup) this.dialogView.findViewById(R.id.content));
    }
}
