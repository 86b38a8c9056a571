/*
 * Recharge menu for one hero: setUser stores the hero and opens the page, initView builds the
 * frame and wires the payment buttons, and show fills in the hero's icon, id, nickname and either
 * the balance or a change-user button. Each button's click is handled in onClick, which opens a
 * payment page or dialog for the same stored hero. Because show reads user with no null check,
 * setUser has to run before the page is shown.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.MailMessage;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.ui.alert.OpponentIdDialog;
import com.branelia.kf7.util.ViewUtil;

public final class RechargePage extends FramePage implements View.OnClickListener {

    /**
     * Hero whose account is being recharged; each payment page opened from onClick receives this
     * same reference.
     */
    private Hero user;

    /**
     * The user is stored before open because show dereferences it for id, label and icon.
     */
    public final void setUser(Hero user) {
        this.user = user;
        open();
    }

    private View alipayButton;
    private View chinaMobileButton;
    private View chinaUnicomButton;
    private View chinaTelecomButton;
    private View smsButton;
    private View changeUserButton;

    private View unionPayButton;
    private View unassignedButton;
    private View secondaryPayButton;

    private View unusedButton;

    @Override
    public final void show() {
        super.show();

        // The icon task is built with the layout and a size of 81 scaled by GameContext.scale in
        // both dimensions, for example 162 by 162 when the scale is 2.
        new UserIconTask(user, (ViewGroup) rootView.findViewById(R.id.iconLayout), GameContext.scale * 81, GameContext.scale * 81);

        ViewUtil.setText(rootView, R.id.Id, (Object) ("ID:" + user.getId()));
        ViewUtil.setText(rootView, R.id.nickName, (Object) ("昵称:" + user.getLabel()));

        // When the stored hero's id equals the cached player id, the player is recharging their
        // own account, so the balance is shown and the change-user button is hidden; for any other
        // hero the balance is hidden and the change-user button is offered instead.
        if (GameSession.player.getCacheId() == user.getId().intValue()) {
            ViewUtil.hideChild(rootView, R.id.change_user);
            ViewUtil.setText(rootView, R.id.overage, (Object) ("余额: " + GameSession.player.getCurrency()));
        } else {
            ViewUtil.showChild(rootView, R.id.change_user);
            ViewUtil.hideChild(rootView, R.id.overage);
        }
    }

    @Override
    protected final void initView() {

        // The frame and its top and content layouts must be set up before the findViewById calls
        // below, which look up buttons inside those layouts.
        super.initFrame("充值");
        setUpContent(R.layout.recharge_window_top);
        setContentLayout(R.layout.recharge);

        // The bottom button opens the recharge history through a separate listener rather than
        // through onClick.
        setBelowButton("查看充值记录",
                new RechargeRecordClickListener(this));

        alipayButton = rootView.findViewById(R.id.alipay);
        alipayButton.setOnClickListener(this);

        chinaMobileButton = rootView.findViewById(R.id.cm);
        chinaMobileButton.setOnClickListener(this);

        chinaUnicomButton = rootView.findViewById(R.id.cu);
        chinaUnicomButton.setOnClickListener(this);

        chinaTelecomButton = rootView.findViewById(R.id.ct);
        chinaTelecomButton.setOnClickListener(this);

        smsButton = rootView.findViewById(R.id.sm);
        smsButton.setOnClickListener(this);

        unionPayButton = rootView.findViewById(R.id.unionpay);
        unionPayButton.setOnClickListener(this);

        changeUserButton = rootView.findViewById(R.id.change_user);
        changeUserButton.setOnClickListener(this);

        // Under restricted payment, the Alipay, carrier and UnionPay entries are hidden, while the
        // SMS and change-user buttons stay visible.
        if (GameContext.isPaymentRestricted()) {

            ViewUtil.hide(alipayButton);
            ViewUtil.hide(chinaMobileButton);
            ViewUtil.hide(chinaUnicomButton);
            ViewUtil.hide(chinaTelecomButton);
            ViewUtil.hide(unassignedButton);
            ViewUtil.hide(unusedButton);
            ViewUtil.hide(unionPayButton);
            ViewUtil.hide(secondaryPayButton);

        }

    }

    @Override
    public final void onClick(View v) {
        if (v == alipayButton) {
            // The recharge state message for channel 0 decides whether Alipay may be used: with no
            // message, or one that is not new, the Alipay page opens for the hero; a new message
            // has its content shown as an alert instead.
            MailMessage m = CacheMgr.messageCache.getRechargeState((byte) 0);
            if (m == null || !m.isNew()) {
                new AlipayRechargePage().openFor(user);
            } else {
                engine.alert(m.getContent());
            }
        } else if (v == changeUserButton) {
            new OpponentIdDialog().show();
        } else if (v == chinaMobileButton) {
            // The three carrier buttons and the SMS button all open the same card recharge page,
            // each passing its own byte code from 1 to 4 together with the hero.
            new CardRechargePage().open((byte) 1, user);
        } else if (v == chinaUnicomButton) {
            new CardRechargePage().open((byte) 2, user);
        } else if (v == chinaTelecomButton) {
            new CardRechargePage().open((byte) 3, user);
        } else if (v == smsButton) {
            new CardRechargePage().open((byte) 4, user);
        } else if (v == unionPayButton) {
            // UnionPay opens the second recharge page for the hero with its flag set to false.
            new RechargePage2().setRechargeItem(user, false);
        } else if (v == secondaryPayButton) {
            new RechargePage2().setRechargeItem(user, true);
        }
    }

}
