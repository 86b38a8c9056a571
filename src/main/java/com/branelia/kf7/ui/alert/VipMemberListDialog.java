/*
 * Lists the VIP levels with their perks, hero and claim state. refreshMembers() rebuilds every row
 * from the player's VIP level, total charge and the VIP reward quest, and it runs again after each
 * successful claim through VipRewardClaimDialog. A row's button claims the current reward, warns
 * that an earlier reward is unclaimed, or, for levels not yet reached, closes the dialog and opens
 * the recharge page.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class VipMemberListDialog extends CustomDialog implements View.OnClickListener {
    public VipMemberListDialog() {
        super("VIP会员列表", 3);
        setupRightTopClose();
        refreshMembers();
    }

    /**
     * Splits the level's description on <br> and adds one text row per piece to the row's
     * descFrame. A description without <br> gives a single row.
     */
    private void addDescItems(ParsedItem item, View itemRoot) {
        ViewGroup descFrame = (ViewGroup) itemRoot.findViewById(R.id.descFrame);
        for (String desc : item.getDesc().split("<br>")) {
            View descView = this.engine.inflate((int) R.layout.vip_desc_item);
            ViewUtil.setText(descView, (int) R.id.desc, (Object) desc);
            descFrame.addView(descView);
        }
    }

    final void refreshMembers() {
        int rewardLevel;
        int vipLevel = GameSession.getCityInfo().getLevel();
        int cumulCost = GameSession.player.getTotalCharge();
        ViewUtil.setSize(this.contentView.findViewById(R.id.icon), (int) (90.0f * GameContext.scale),
                (int) (90.0f * GameContext.scale));
        ViewGroup items = (ViewGroup) this.contentView.findViewById(R.id.allDay);
        // Rows from a previous refresh are removed first, because this method also runs after each
        // claim.
        if (items.getChildCount() > 0) {
            items.removeAllViews();
        }
        // The first entry of type 12 is used as the pending reward quest. Its level, mapped
        // through vipCache, is the level whose reward can be claimed now. With no entry,
        // rewardLevel is 0.
        List temp = GameSession.getArmyByType(12);
        QuestProgress qp = (temp == null || temp.size() == 0) ? null : (QuestProgress) temp.get(0);
        if (qp == null) {
            rewardLevel = 0;
        } else {
            rewardLevel = CacheMgr.vipCache.getByLevel(qp.getQuest().getLevel()).getLevel();
        }
        ArrayList<ParsedItem> vipList = (ArrayList<ParsedItem>) CacheMgr.vipCache.getAll();
        // Lists the levels up to the next multiple of four above the current VIP level
        int endIndex = (vipLevel / 4) + 1;
        // For VIP level 5 this gives (5/4+1)*4 = 8, so levels 1 to 8 are listed; level 8 gives 12.
        // The result is capped at the last list index.
        endIndex *= 4;
        if (endIndex > vipList.size() - 1) {
            endIndex = vipList.size() - 1;
        }
        // Index 0 is never shown, and entries whose level is not positive get no row.
        for (int j = 1; j <= endIndex; j++) {
            int needCost;
            ParsedItem pi = (ParsedItem) vipList.get(j);
            if (pi.getLevel() > 0) {
                View view = this.engine.inflate((int) R.layout.vip_mem_item);
                ViewUtil.setText(view, (int) R.id.vip, (Object) ("#player_vip#" + ArmyText.numberImage("vip_", pi.getLevel())));
                // The shortfall, getCategoryId() minus the total charge, is divided by 100 and
                // rounded up. For 1050 and 800 that is 250/100 = 2 with remainder 50, so 3. The
                // cost text is set only when the result is positive.
                needCost = (pi.getCategoryId() - cumulCost) / 100;
                if ((pi.getCategoryId() - cumulCost) % 100 != 0) {
                    needCost++;
                }
                // Reached levels are split three ways against rewardLevel. Below it, the reward
                // shows as claimed. Equal to it, the claim button is live. Above it, a grayed
                // button only warns that the earlier reward comes first.
                if (vipLevel >= pi.getLevel()) {
                    if (pi.getLevel() < rewardLevel) {
                        ViewUtil.hideChild(view, (int) R.id.open);
                        ViewUtil.showChild(view, (int) R.id.got);
                    } else if (pi.getLevel() == rewardLevel) {
                        View btn = view.findViewById(R.id.open);
                        ViewUtil.show(btn);
                        ViewUtil.setBackground(btn, Integer.valueOf(R.drawable.sunken_btn));
                        ViewUtil.setText(btn, (Object) "领    奖");
                        // This branch needs rewardLevel to equal a positive level, which only
                        // happens when qp was found, so qp is non-null here.
                        btn.setOnClickListener(new VipRewardClickListener(this, qp));
                        ViewUtil.hideChild(view, (int) R.id.got);
                    } else {
                        View btn2 = view.findViewById(R.id.open);
                        ViewUtil.show(btn2);
                        ViewUtil.setBackground(btn2, Integer.valueOf(R.drawable.sunken_btn));
                        BitmapUtil.applyGrayFilter(btn2);
                        ViewUtil.setText(btn2, (Object) "领    奖");
                        btn2.setOnClickListener(new VipPreviousLevelWarningListener(this));
                        ViewUtil.hideChild(view, (int) R.id.got);
                    }
                } else {
                    // For unreached levels, the button uses this dialog's onClick.
                    if (needCost > 0) {
                        ViewUtil.setText(view, (int) R.id.cost, (Object) ("再充值" + String.valueOf(needCost) + "元开通"));
                    }
                    ViewUtil.showChild(view, (int) R.id.open);
                    view.findViewById(R.id.open).setOnClickListener(this);
                }
                addDescItems(pi, view);
                // If a lookup or the binding throws GameException, the stack trace is printed and
                // the row is still added, without a hero click handler.
                try {
                    TroopInfo ti = (TroopInfo) CacheMgr.titleCache.get(pi.getHeroId());
                    TroopDesc td = (TroopDesc) CacheMgr.troopDescCache.get(ti.getAttack());
                    ViewBinder.bindPair(view, ti, td, 1);
                    ViewUtil.setText(view, (int) R.id.heroName, (Object) (ti.getSubtitle() + ti.getName()));
                    view.findViewById(R.id.iconLayout).setOnClickListener(new VipHeroClickListener(this, ti, td));
                } catch (GameException e) {
                    e.printStackTrace();
                }
                items.addView(view);
            }
        }
    }

    @Override
    protected final View createView() {
        return this.engine.inflate((int) R.layout.alert_vip_mem);
    }

    @Override
    public final void onClick(View v) {
        // Opens the recharge page unless it is already the current panel, so a second copy is not
        // stacked.
        dismiss();
        if (!(this.engine.getCurrentPanel() instanceof RechargePage)) {
            new RechargePage().open();
        }
    }
}
