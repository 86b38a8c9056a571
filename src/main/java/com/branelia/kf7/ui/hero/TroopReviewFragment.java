/*
 * Shows a troop review page: owned arm items laid out two per row, their total count, and up to
 * three officer icons at the top. initView finds the title views, icon slots and list container
 * and sets the below button. Each show call rereads items and effects from the session's territory
 * data, reuses rows inflated earlier, hides the rows it no longer needs, then refreshes the top
 * icons and titles before calling super.show(). The rows list persists across show calls, so rows
 * are added but never removed.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TroopReviewFragment extends FramePage {
    private View titleView1;
    private View titleView2;
    private ViewGroup icon1;
    private ViewGroup icon2;
    private ViewGroup icon3;
    private ViewGroup troopList;
    /**
     * Filled from getUnlockIds on each show; every element is cast to ArmItem.
     */
    private List heroes;
    /**
     * Ownership entries from getEffects; refreshTopIcons places them by record count.
     */
    private List configs;
    /**
     * Row views inflated so far; kept across show calls and reused, with unneeded rows hidden
     * rather than dropped.
     */
    private List rows = new ArrayList();

    /**
     * Sizes a newly inflated item slot to two thirds of the icon width, e.g. iconWidth 90 gives
     * hasTroopBg 60 and iconBg 70, the extra 10 framing the icon.
     */
    private static void setupItemSlot(ViewGroup slot) {
        ((ViewGroup) slot.findViewById(R.id.iconGroup)).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewUtil.setBackground(slot.findViewById(R.id.iconBg), R.drawable.common_icon_bg);
        ViewUtil.setSize(slot.findViewById(R.id.iconBg), (int) (GameConfig.iconWidth * 2.0f / 3) + 10,
                (int) (GameConfig.iconWidth * 2.0f / 3) + 10);
        ViewUtil.setSize(slot.findViewById(R.id.hasTroopBg), (int) (GameConfig.iconWidth * 2.0f / 3),
                (int) (GameConfig.iconWidth * 2.0f / 3));
    }

    /**
     * Hides all three top icons, then shows one per config whose record id matches an officer in
     * cityStore, using the config's record count as position 0, 1 or 2. Configs with no matching
     * officer or a higher count are skipped; if two share a position, the later one rebinds the
     * same slot.
     */
    private void refreshTopIcons() {
        ViewUtil.hide(icon1);
        ViewUtil.hide(icon2);
        ViewUtil.hide(icon3);

        for (Iterator iterator = configs.iterator(); iterator.hasNext();) {
            Ownership config = (Ownership) iterator.next();
            int order = config.getRecordCount();
            Officer heroTemplate = GameSession.cityStore.findById(config.getRecord().getId().longValue());
            if (heroTemplate == null)
                continue;

            // Only the first three positions have an icon slot
            if (order > 2)
                continue;

            View slot = order == 0 ? icon1 : (order == 1 ? icon2 : (order == 2 ? icon3 : null));
            if (slot != null) {
                ViewUtil.show(slot);
                // A click hands this officer to OpenPlayerListener.
                slot.setOnClickListener(new OpenPlayerListener(heroTemplate, (byte) 0));
                ViewBinder.bindCard(slot, heroTemplate);
            }
        }
    }

    @Override
    public void show() {
        // lastIndex is the number of placed items minus one and num sums their counts; items with
        // a count of zero or less take no slot and add nothing.
        int lastIndex = -1;
        int num = 0;
        ViewGroup line2;
        ViewGroup itemSlot;
        heroes = GameSession.territoryData.getUnlockIds();
        configs = GameSession.territoryData.getEffects();

        for (int i = 0; i < heroes.size(); i++) {
            ArmItem item = (ArmItem) heroes.get(i);
            if (item.getCount() <= 0)
                continue;

            num += item.getCount();
            lastIndex++;
            // Each row holds two items; add a new row when all existing ones are used
            if (lastIndex / 2 + 1 > rows.size()) {
                line2 = (ViewGroup) engine.inflate(R.layout.arm_line_2_item);
                rows.add(line2);
                troopList.addView(line2);
                setupItemSlot((ViewGroup) line2.findViewById(R.id.item1));
                setupItemSlot((ViewGroup) line2.findViewById(R.id.item2));
            }
            // Item k goes to row k/2, in item1 when k is even and item2 when odd; e.g. lastIndex 4
            // lands in row 2's item1.
            line2 = (ViewGroup) rows.get(lastIndex / 2);
            ViewUtil.show(line2);
            itemSlot = lastIndex % 2 == 0 ? (ViewGroup) line2.findViewById(R.id.item1)
                    : (ViewGroup) line2.findViewById(R.id.item2);
            // An even index starts a row, so item2 is hidden until an odd item fills it, which
            // also clears a slot left over from an earlier show.
            if (lastIndex % 2 == 0)
                ViewUtil.hide(line2.findViewById(R.id.item2));
            // A slot may be missing from the row layout. The item still counts
            // toward num.
            if (itemSlot == null)
                continue;

            // An item without a record still counts toward num and keeps its slot, but the slot is
            // not filled.
            if (item.getRecord() != null) {
                ViewUtil.show(itemSlot);
                new AutoScaledIconTask(item.getRecord().getIconText(), itemSlot.findViewById(R.id.icon), GameConfig.iconWidth * 2.0f / 3,
                        GameConfig.iconHeight * 2.0f / 3);
                ViewUtil.setText(itemSlot.findViewById(R.id.itemName), item.getRecord().getNameText());
                ViewUtil.setText(itemSlot.findViewById(R.id.itemCount), "x" + item.getCount());
            }
        }

        // (lastIndex + 2) / 2 is the number of rows used, so with no items lastIndex -1 gives 0 and
        // hiding starts at row 0.
        if ((lastIndex + 2) / 2 < rows.size())
            for (int i = (lastIndex + 2) / 2; i < rows.size(); i++)
                ViewUtil.hide((View) rows.get(i));

        // Runs after the rows so configs are reread on every show as well.
        refreshTopIcons();
        ViewUtil.setText(titleView1.findViewById(R.id.listTitle), ArmyText.getTitleText());
        // num, the sum of all positive item counts, is appended to the second title.
        ViewUtil.setText(titleView2.findViewById(R.id.listTitle), "您当前配置的兵力为" + num);
        super.show();
    }

    /**
     * Must run before show, which uses the title views, icon slots and troopList found here.
     */
    @Override
    protected void initView() {
        super.initFrame("队伍总览");
        setContentLayout(R.layout.arena_review_troop);

        titleView1 = rootView.findViewById(R.id.title1);
        titleView2 = rootView.findViewById(R.id.title2);
        icon1 = (ViewGroup) rootView.findViewById(R.id.icon1);
        icon2 = (ViewGroup) rootView.findViewById(R.id.icon2);
        icon3 = (ViewGroup) rootView.findViewById(R.id.icon3);
        troopList = (ViewGroup) rootView.findViewById(R.id.troopList);

        setBelowButton("配置队伍", new TroopConfigClickListener(this));
    }
}
