/*
 * Confirmation dialog showing how many units a recharge will credit and to which account. The
 * constructor builds the message from the amount and hero and wires two buttons. onClick closes
 * the dialog, and for certain recharge types it also navigates back a page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

public final class RechargeResultDialog extends CustomDialog implements
        View.OnClickListener {

    public RechargeResultDialog(Hero hero, int money, byte type) {
        super("充值结果", 1);

        this.type = type;

        String text = "";
        // Comparing the cached player id with the hero's id picks the wording: for the current
        // player the text names their own account, while for anyone else it names the hero's label
        // and id, for example "50元宝将被充值到Name(123)的账户".
        if (GameSession.player.getCacheId() == hero.getId().intValue()) {
            text = money + "元宝将被充值到" + "您" + "的账户";
        } else {
            text = money + "元宝将被充值到"
                    + hero.getLabel() + "(" + hero.getId() + ")"
                    + "的账户";
        }

        ViewUtil.setText(contentView.findViewById(R.id.content), text);

        rechargeButton = contentView.findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(this);

        backButton = contentView.findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    private byte type;

    private View rechargeButton;
    private View backButton;

    @Override
    protected final View createView() {
        return engine.inflate(R.layout.recharge_result);
    }

    @Override
    public final void onClick(View v) {
        if (v == rechargeButton) {
            close();
            // After closing, recharge types 1, 2 and 3 also pop the previous page through
            // engine.goBack; any other type only closes the dialog.
            switch (type) {
                case 1:
                case 2:
                case 3:
                    engine.goBack();
                    break;
            }
        } else if (v == backButton) {
            close();
        }
    }

}
