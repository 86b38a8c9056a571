/*
 * Tells the player that their VIP level is too low, either with a colored message built from a
 * shop item's VIP requirement or with text the caller supplies; both variants set the close button
 * to one that hides the dialog and opens the VIP member list.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ShopItem;
import com.branelia.kf7.util.ViewUtil;

public final class VipLevelDialog extends CustomDialog {
    public VipLevelDialog(ShopItem paramShopItem) {
        super("VIP等级不足", 0);
        setupRightTopClose();
        String str1 = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color6) + "'>很抱歉,该物品需要</font>";
        // With a VIP limit of 3 the middle part reads VIP3, wrapped in a second color so it stands
        // out from the text around it.
        String str2 = "VIP" + paramShopItem.getVipLimit();
        str2 = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>" + str2 + "</font>";
        String str3 = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color6) + "'>才可购买,请先提升您的VIP等级</font>";
        ViewUtil.setRichText(this.dialogView, R.id.msg1, str1 + str2 + str3);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.dialogView.findViewById(R.id.msg1).getLayoutParams();
        // The margin is set on the existing params object only when the view has params; at a
        // scale of 1.5 it becomes 45 pixels.
        if (localLayoutParams != null)
            localLayoutParams.topMargin = ((int) (30.0F * GameContext.scale));
        setCloseButton("立刻提升VIP等级", new VipUpgradeListener(this));
    }

    public VipLevelDialog(String paramString) {
        super("VIP等级不足", 0);
        setupRightTopClose();
        ViewGroup localViewGroup = this.dialogView;
        ViewUtil.setText(localViewGroup, R.id.msg1, paramString);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) localViewGroup.findViewById(R.id.msg1).getLayoutParams();
        if (localLayoutParams != null)
            localLayoutParams.topMargin = ((int) (30.0F * GameContext.scale));
        setCloseButton("立刻提升VIP等级", new VipUpgradeAltListener(this));
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_toplant);
    }
}
