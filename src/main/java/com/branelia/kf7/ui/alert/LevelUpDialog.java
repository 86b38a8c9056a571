/*
 * Shows the level-up announcement. The constructor titles the dialog with the player's level and
 * filters the reward's item stacks. show() fills the reward rows and the groups of functions
 * unlocked at that level before opening the dialog. The level-up sound, the LevelUpImageDialog
 * animation and, at level 15, a tracking report happen on every show() call, even when there is
 * nothing to list and the dialog itself stays closed.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.tracking.DeviceInfo;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.LevelUpDesc;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class LevelUpDialog extends CustomDialog {
    /**
     * Function-unlock entries for the current level, loaded in show(). The field is null until
     * then, so addFuncGroups() must not run earlier.
     */
    private List funcItems;
    private List rewardItems;
    /**
     * rewardsLayout wraps the whole reward section and is hidden when there are no rewards;
     * rewardsGroup holds the reward rows themselves.
     */
    private ViewGroup rewardsGroup;
    private ViewGroup funcLayout;
    private ViewGroup rewardsLayout;

    public LevelUpDialog(Reward3 reward) {
        // The level is read when the dialog is built, so the title shows the level at construction
        // time.
        super("恭喜你升到" + GameSession.player.getLevel() + "级", 1);
        this.rewardItems = collectLevelUpItems(reward);
        this.rewardsLayout = (ViewGroup) this.contentView.findViewById(R.id.rewardsLayout);
        this.rewardsGroup = (ViewGroup) this.contentView.findViewById(R.id.rewards);
        this.funcLayout = (ViewGroup) this.contentView.findViewById(R.id.funcLayout);
        setupCloseButton();
    }

    /**
     * Keeps only the reward's items whose item is known, and not those it spent (a quantity
     * below 1). A null reward gives an empty list, never null.
     */
    private static List collectLevelUpItems(Reward3 g) {
        List temp = new ArrayList();
        if (g != null) {
            for (ItemStack bs : (List<ItemStack>) g.getItemStacks()) {
                if (bs.getDetail() != null && bs.getQuantity() > 0) {
                    temp.add(bs);
                }
            }
        }
        return temp;
    }

    /**
     * Inflates one group block titled by its first entry's title, then adds one row per entry.
     * Each row has an icon loaded from the entry's subtitle, sized 70 times GameContext.scale on
     * each side, and the entry's rich-text hint. An empty list adds nothing.
     */
    private void addFuncGroup(List funcList) {
        if (!funcList.isEmpty()) {
            ViewGroup group = (ViewGroup) this.engine.inflate(R.layout.user_level_up_func_group, this.funcLayout);
            ViewUtil.setText(group, R.id.title, ((LevelUpDesc) funcList.get(0)).getTitle());
            for (LevelUpDesc s : (List<LevelUpDesc>) funcList) {
                View view = this.engine.inflate(R.layout.user_level_up_func, group);
                new AutoScaledIconTask(s.getSubtitle(), view.findViewById(R.id.icon), GameContext.scale * 70.0f,
                        GameContext.scale * 70.0f);
                ViewUtil.setRichText(view, R.id.desc, s.getHint());
                group.addView(view);
            }
            this.funcLayout.addView(group);
        }
    }

    // Splits the unlocked functions into groups of consecutive entries with the same group type
    private void addFuncGroups() {
        if (!this.funcItems.isEmpty()) {
            // A null funcList marks the start of a new group, whose type is taken from its first
            // entry.
            int funcType = -1;
            List funcList = null;
            for (int i = 0; i < this.funcItems.size(); i++) {
                LevelUpDesc notice = (LevelUpDesc) this.funcItems.get(i);
                if (funcList == null) {
                    funcList = new ArrayList();
                    funcType = notice.getSortIndex();
                }
                if (notice.getSortIndex() == funcType) {
                    funcList.add(notice);
                }
                // The group is flushed when the next entry's sort index differs or when this is
                // the last entry. For sort indexes 1,1,2 the groups are [1,1] and [2]. For 1,2,1
                // they are [1],[2],[1], because only neighbouring entries are merged.
                if (i + 1 <= this.funcItems.size() - 1) {
                    if (((LevelUpDesc) this.funcItems.get(i + 1)).getSortIndex() != funcType) {
                        addFuncGroup(funcList);
                        funcList = null;
                    }
                } else {
                    addFuncGroup(funcList);
                    funcList = null;
                }
            }
        }
    }

    @Override
    public final void show() {
        SoundPlayer.play(R.raw.sfx_leveup);
        // Reloaded on each show(), so the list matches the player's level at that moment.
        this.funcItems = CacheMgr.funcOpenCache.listByLevel(GameSession.player.getLevel());
        // The dialog opens only if there is at least one reward or at least one unlocked function.
        if (!this.rewardItems.isEmpty() || !this.funcItems.isEmpty()) {
            if (this.rewardItems == null || this.rewardItems.isEmpty()) {
                ViewUtil.hide(this.rewardsLayout);
            } else {
                ViewUtil.show(this.rewardsLayout);
                // Rows from an earlier show() are removed so the rewards are not listed twice.
                if (this.rewardsGroup.getChildCount() > 0) {
                    this.rewardsGroup.removeAllViews();
                }
                for (ItemStack reward : (List<ItemStack>) this.rewardItems) {
                    View view = this.engine.inflate(R.layout.user_level_up_item_line, this.rewardsGroup);
                    // Each row shows the item's icon at 60 times GameContext.scale, its name, and
                    // its quantity as x followed by the count, e.g. x3.
                    new AutoScaledIconTask(reward.getDetail().getIconName(), view.findViewById(R.id.itemIcon),
                            GameContext.scale * 60.0f, GameContext.scale * 60.0f);
                    ViewUtil.setText(view, R.id.itemName, reward.getDetail().getName());
                    ViewUtil.setText(view, R.id.itemCount, "x" + reward.getQuantity());
                    this.rewardsGroup.addView(view);
                }
            }
            // Old function groups are cleared so a repeated show does not duplicate them.
            if (this.funcLayout.getChildCount() > 0) {
                this.funcLayout.removeAllViews();
            }
            addFuncGroups();
            super.show();
        }
        // Started whether or not the dialog opened; it dismisses itself when its animation ends.
        new LevelUpImageDialog().showWin();
        // Only an exact level of 15 triggers the report, so a jump from 14 to 16 sends none.
        if (GameSession.player.getLevel() == 15) {
            DeviceInfo.getInstance().reportTask(3);
        }
    }

    @Override
    public final View createView() {
        // The constructor's lookups of rewardsLayout, rewards and funcLayout depend on this layout
        // containing those ids.
        return this.engine.inflate(R.layout.alert_user_level_up, this.dialogView);
    }
}
