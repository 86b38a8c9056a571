/*
 * Confirmation dialog for decomposing a general that lists what the decomposition may yield.
 * show() reads the drop list for the general's template type and builds one rich-text string. Item
 * names with their chance percentages come first, then the collected gold and exploit amounts. It
 * puts that string on the description view, wires the decompose and close buttons and shows the
 * dialog. Confirming goes through HeroAbandonConfirmListener.
 */
package com.branelia.kf7.ui.alert;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.DecomposeDrop;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public final class HeroAbandonDialog extends CustomDialog {
    Officer hero;

    private TextView descView;

    public HeroAbandonDialog(Officer hero) {
        super("分解将领", 0);
        this.hero = hero;
        // The description view is looked up once here and reused by each show().
        this.descView = (TextView) this.contentView.findViewById(R.id.desc);
    }

    @Override
    public void show() {
        SoundPlayer.play(R.raw.sfx_tips);
        StringBuilder builder = new StringBuilder();
        // Gold and exploit amounts are gathered separately so they come after every item entry in
        // the text.
        StringBuilder money = new StringBuilder();
        StringBuilder grant = new StringBuilder();

        List<DecomposeDrop> dropList = CacheMgr.decomposeCache.getDrops(this.hero.getTemplate().getTypeId());
        if (!dropList.isEmpty()) {
            builder.append("分解");
            builder.append(this.hero.getTitleHtml() + " ").append(this.hero.getName());
            builder.append("有几率分解出物品:");
            for (DecomposeDrop drop : dropList) {
                if (drop.getMoney() > 0) {
                    money.append(drop.getMoney() + "金币");
                }
                if (drop.getExploit() > 0) {
                    grant.append(drop.getExploit() + "功勋");
                }
                if (drop.getItemId() > 0) {
                    // Drops whose item is not in the cache are left out of the text.
                    ItemAction item = CacheMgr.getCachedItem(drop.getItemId());
                    if (item != null) {
                        builder.append(item.getName()).append("(");
                        int baseRate = drop.getBaseRate();
                        // rate is stored in units of 1/10000, growing with the general's level
                        double percent = (double) (baseRate + drop.getRatePerLevel()
                                * this.hero.getLevel()) / 100d;
                        // Example: a base of 500 plus 20 per level at level 10 gives (500 + 200) /
                        // 100 = 7.0. Anything above 100 is capped, so the text never exceeds 100%.
                        if (percent > 100f) {
                            percent = 100;
                        }
                        // Rounded half up to one decimal place, so a whole 7 shows as 7.0%.
                        builder.append(new BigDecimal(percent).setScale(
                                    1, RoundingMode.HALF_UP).toString()
                                + "%)");
                        builder.append("、");
                    }
                }
            }
            // The 、 left after the last item separates it from the gold or exploit text. That
            // trailing 、 is removed only when neither gold nor exploit is present.
            if (builder.length() > 0) {
                if (money.length() > 0) {
                    builder.append(money.toString());
                    if (grant.length() > 0) {
                        builder.append("、").append(grant.toString());
                    }
                } else if (grant.length() > 0) {
                    builder.append(grant.toString());
                } else {
                    // strip the trailing separator, if any item was listed
                    int index = builder.lastIndexOf("、");
                    if (index >= 0) {
                        builder.deleteCharAt(index);
                    }
                }
            }
        }
        String str = builder.toString();
        // With no drops the string is empty, and the description view keeps whatever it already
        // holds.
        boolean empty = str == null || str.trim().length() == 0;

        if (!empty) {
            Typeface typeface = Typeface.create("宋体", Typeface.BOLD);
            descView.setTypeface(typeface);
            ViewUtil.setRichText(
                this.descView,
                str);
        }
        // Buttons are set on each show, each time with new listeners bound to this dialog.
        setButton(0, "分解", new HeroAbandonConfirmListener(this));
        setButton(1, "关闭", new HeroAbandonCancelListener(this));

        super.show();
    }

    @Override
    public View createView() {
        return engine.inflate(R.layout.alert_hero_abandon_confirm,
            this.dialogView);
    }
}
