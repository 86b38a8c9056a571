/*
 * Builds an action menu for another city's owner: mark as enemy, add as friend and, when allowed,
 * send mail, with each button's listener reading the dialog's target.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.LinearLayout;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.util.ViewUtil;

public final class ActionChoiceDialog extends CustomDialog {
    CityUnit target;

    public ActionChoiceDialog(CityUnit paramCityUnit) {
        super("请选择操作", 0, false);
        this.target = paramCityUnit;
        setButton(0, "添加为仇人", new AddEnemyListener(this));
        setButton(1, "添加为好友", new AddFriendListener(this));
        // The mail button is added only when the player may send mail and both players share a
        // country id.
        if ((GameSession.player.canSendMail())
                && (GameSession.player.getCountryId() == paramCityUnit.getPlayer().getCountryId())) {
            setButton(2, "发送信件", new SendMessageListener(this));
        }
        setupRightTopClose();
        ViewUtil.hideChild(this.dialogView, R.id.content);
        LinearLayout localLinearLayout = (LinearLayout) this.dialogView.findViewById(R.id.btnFrame);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) localLinearLayout.getLayoutParams();
        // Moves the button row down to take the place of the hidden content; at a scale of 1.5 the
        // margin is (int)(50 × 1.5) = 75 pixels.
        localLayoutParams.topMargin = ((int) (50.0F * GameContext.scale));
    }

    @Override
    protected final View createView() {
        return null;
    }
}
