/*
 * Builds one row from the setoff_hero_item layout in one of two modes. The Officer/Army
 * constructor shows the stamina area and a change button whose label and listener follow the
 * officer's time-limit flag. The commander constructors instead show equipment and skill icons,
 * hide the change button and open hero details on icon click. bindInfo fills the shared card with
 * either name, level and stamina, or a candidate count from the city store. The listener classes
 * keep a reference back to this view and read its package-private fields.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotEntry;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.ui.ScreenBase;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class HeroItemView extends ScreenBase {
    /**
     * Root of the inflated row; the listeners toggle its children.
     */
    ViewGroup view;
    Officer hero;
    /**
     * activeLabel can be replaced through setActiveLabel, but the button text changes only on the
     * next refreshButtons, for example via reload.
     */
    private String idleLabel;
    private String activeLabel;
    Army army;
    /**
     * Both listeners are built in every constructor, but only refreshButtons attaches them.
     */
    private View.OnClickListener idleClickListener;
    private View.OnClickListener activeClickListener;
    CommanderInfo general;

    public HeroItemView(Officer hero, Army army) {
        this.idleLabel = "选将";
        this.activeLabel = "取消";
        // The listeners hold this view and read hero and army at click time, so creating them
        // before those fields are set is harmless.
        this.idleClickListener = new AssignTroopClickListener(this);
        this.activeClickListener = new ReturnTroopClickListener(this);
        this.hero = hero;
        this.army = army;
        // The view must be inflated and hero set before refreshButtons, which reads both.
        this.view = (ViewGroup) this.engine.inflate(R.layout.setoff_hero_item);
        refreshButtons();
        this.view.findViewById(R.id.icon).setOnClickListener(
                new OpenPlayerListener(hero, (byte) 0));
    }

    public HeroItemView(CommanderInfo general) {
        // Delegates to the two-argument form, then also reveals the sysTroop child.
        this(general, (byte) 0);
        ViewUtil.showChild(this.view, R.id.sysTroop);
    }

    public HeroItemView(CommanderInfo general, byte b) {
        this.idleLabel = "选将";
        this.activeLabel = "取消";
        this.idleClickListener = new AssignTroopClickListener(this);
        this.activeClickListener = new ReturnTroopClickListener(this);
        this.general = general;
        this.view = (ViewGroup) this.engine.inflate(R.layout.setoff_hero_item);
        // Hides stamina and shows skills, the opposite of refreshButtons.
        ViewUtil.hideChild(this.view, R.id.staminaLayout);
        ViewUtil.showChild(this.view, R.id.skillLayout);
        // army stays null here, so a slot without a time limit shows a count of 0.
        bindInfo(general.getHero());
        ViewUtil.setText(this.view, R.id.heroDesc,
                general.getHero().equipNames());
        ViewUtil.hideChild(this.view, R.id.change);
        ViewGroup viewGroup = (ViewGroup) this.view.findViewById(R.id.skillLayout);
        // Only slots holding a non-null skill add an icon.
        for (HeroSkillItem heroSkillItem : (List<HeroSkillItem>) general.getHero().getSlots()) {
            if (heroSkillItem.getSkill() != null) {
                ViewUtil.addSkillIcon(viewGroup, heroSkillItem.getSkill().getIcon());
            }
        }
        this.view.findViewById(R.id.icon).setOnClickListener(
                new HeroInfoClickListener(this));
    }

    private void bindInfo(final SlotEntry slotEntry) {
        ViewBinder.bindCard(this.view, slotEntry);
        final ProgressBar progressBar = (ProgressBar) this.view
                .findViewById(R.id.progressBar);
        final TextView textView = (TextView) this.view
                .findViewById(R.id.progressDesc);
        // A time-limited slot shows name, level and stamina; the level text uses getCityId, so 12
        // gives "Lv12".
        if (slotEntry.hasTimeLimit()) {
            ViewUtil.setText(this.view, R.id.name, slotEntry.getName());
            ViewUtil.setText(this.view, R.id.lv,
                    "Lv" + slotEntry.getCityId());
            if (slotEntry.getTemplate() != null) {
                ViewUtil.show(progressBar);
                // Bar and label share the same numbers; a count of 30 with a max stamina of 100
                // gives "体力:30/100".
                progressBar.set(slotEntry.getCount(), slotEntry.getTemplate().getMaxStamina());
                ViewUtil.setText(textView, "体力:" + slotEntry.getCount() + "/"
                        + slotEntry.getTemplate().getMaxStamina());
            } else
                ViewUtil.hide(progressBar);
        } else {
            ViewUtil.hideChild(this.view, R.id.desc);
            ViewUtil.showChild(this.view, R.id.cnt);
            // A null army and an empty list both yield 0; three candidates render a red "3" in the
            // sentence.
            List list = this.army == null ? null : GameSession.cityStore.filterByType(this.army
                    .getArmyId());
            String str = "<font color='red'>"
                    + String.valueOf(list == null || list.size() == 0 ? 0 : list
                            .size()) + "</font>";
            ViewUtil.setText(this.view, R.id.cnt, "您目前有" + str + "名将领可供选择");
        }
    }

    private void refreshButtons() {
        ViewUtil.showChild(this.view, R.id.staminaLayout);
        ViewUtil.hideChild(this.view, R.id.skillLayout);
        bindInfo(this.hero);
        ViewUtil.setText(this.view, R.id.heroDesc,
                this.hero.equipNames());
        // A time-limited officer gets the active label and the return listener; every other case
        // falls through to the idle label and the assign listener.
        if (this.hero != null && this.hero.hasTimeLimit()) {
            ViewUtil.setText(this.view, R.id.change,
                    this.activeLabel);
            this.view.findViewById(R.id.change).setOnClickListener(
                    this.activeClickListener);
            // Returning here keeps the idle branch from overwriting the active text and listener.
            return;
        }
        ViewUtil.setText(this.view, R.id.change, this.idleLabel);
        this.view.findViewById(R.id.change).setOnClickListener(
                this.idleClickListener);
    }

    public final void setActiveLabel(String s) {
        this.activeLabel = s;
    }

    public final void reload() {
        // A commander-based row has no officer, so reload leaves it as it is.
        if (this.hero != null) {
            // An officer whose id is no longer in the city store has its id reset to 0 before the
            // row is redrawn.
            if (GameSession.cityStore.findById(this.hero.getId()) == null)
                this.hero.setId(0L);
            refreshButtons();
        }
    }

    public final ViewGroup getView() {
        return this.view;
    }
}
