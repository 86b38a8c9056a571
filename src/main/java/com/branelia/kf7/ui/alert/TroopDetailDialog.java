/*
 * Fills and shows a troop detail dialog. The header holds an icon, name, type line and
 * description. Each combat stat follows as a base value plus a colored bonus, along with the crit
 * and anti-crit rates and the food figures. One bind path takes a plain bonus list and shows only
 * the part of a list bonus that exceeds the base. The other uses the stored bonus list, officer,
 * commander and building fields through calcBonus. The officer and commander overloads set those
 * fields before delegating, and every bind that gets a non-null troop ends by calling show.
 */
package com.branelia.kf7.ui.alert;

import android.util.Log;
import android.view.View;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.AttrNames;
import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.model.CommanderBonus;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.HeroTroopNameEntry;
import com.branelia.kf7.model.LevelStat;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.proto.BonusEntry;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 士兵详情
 */
public final class TroopDetailDialog extends CustomDialog {

    /**
     * This officer's equipment, active skills and filled rune slots add to stats in calcBonus. It
     * is set only by the Officer bind overload.
     */
    private Officer officer;
    private ItemRecord troop;
    /**
     * Per-troop flat bonuses read by calcBonus; a null list adds nothing.
     */
    private ItemList3 bonusList;
    /**
     * Handled in calcBonus the same way as officer, using its entries, skills and runes.
     */
    private CommanderInfo commander;
    /**
     * When set, adds a percentage of base plus flat bonus in calcBonus. The Officer overload
     * clears it.
     */
    private BuildingTemplate building;

    private FightRecord fightRecord;

    public TroopDetailDialog() {
        super("士兵详情", 0, true);
    }

    @Override
    protected View createView() {
        return engine.inflate(R.layout.alert_troop_detail, dialogView);
    }

    /**
     * Passes a null bonus list, so only the officer, commander and building fields left by earlier
     * binds can add bonuses.
     */
    public void bind(ItemRecord troop) {
        bind(troop, null);
    }

    /**
     * A null troop returns without showing. On this path each bonus comes from list through
     * bonusDelta and calcBonus is never called, so the officer, commander and building fields have
     * no effect.
     */
    public void bind(ItemRecord troop, FightRecord fightRecord, List<BonusEntry> list) {
        if (troop == null)
            return;
        this.troop = troop;
        this.fightRecord = fightRecord;

        fillHeader();

        // Health uses the fractional format and kind 1, whose list amount is divided by 10000
        // before the base is subtracted.
        ViewUtil.setRichText(contentView, R.id.hp, AttrNames.label(1) + ":" + this.troop.getBuyPrice()
                + "+" + attrText(this.troop.getBuyPrice(), 1, list, false));

        ViewUtil.setText(contentView, R.id.range, ""
                + AttrNames.label(3) + ":" + this.troop.getMaxStack());

        ViewUtil.setText(contentView, R.id.critTitle, AttrNames.label(10) + ":");
        // The rate text is computed from the raw list amount for kind 10, not from base plus
        // bonus.
        ViewUtil.setRichText(contentView, R.id.crit, this.troop.getCostA() + "+"
                + attrText(this.troop.getCostA(), 10, list, true)
                + "<br/>" + critRateText(bonusOf(10, list)));

        ViewUtil.setText(contentView, R.id.antiCritTitle, AttrNames.label(15) + ":");
        ViewUtil.setRichText(contentView, R.id.antiCrit, this.troop.getCostB() + "+"
                + attrText(this.troop.getCostB(), 15, list, true)
                + "<br/>" + antiCritRateText(bonusOf(15, list)));

        ViewUtil.setRichText(contentView, R.id.meleeAtk, ""
                + AttrNames.label(5) + ":" + this.troop.getPowerF() + "+"
                + attrText(this.troop.getPowerF(), 5, list, true));
        ViewUtil.setRichText(contentView, R.id.meleeDef, ""
                + AttrNames.label(6) + ":" + this.troop.getPowerC() + "+"
                + attrText(this.troop.getPowerC(), 6, list, true));

        ViewUtil.setRichText(contentView, R.id.magicAtk, ""
                + AttrNames.label(4) + ":" + this.troop.getPowerA() + "+"
                + attrText(this.troop.getPowerA(), 4, list, true));
        ViewUtil.setRichText(contentView, R.id.magicDef, ""
                + AttrNames.label(2) + ":" + this.troop.getPowerB() + "+"
                + attrText(this.troop.getPowerB(), 2, list, true));

        ViewUtil.setRichText(contentView, R.id.pierceAtk, ""
                + AttrNames.label(7) + ":" + this.troop.getPowerD() + "+"
                + attrText(this.troop.getPowerD(), 7, list, true));
        ViewUtil.setRichText(contentView, R.id.pierceDef, ""
                + AttrNames.label(8) + ":" + this.troop.getPowerE() + "+"
                + attrText(this.troop.getPowerE(), 8, list, true));
        // formatValue divides by 1000, so a stored 2500 shows as 2.5.
        ViewUtil.setIconText(contentView, R.id.food, AttrNames.label(9)
                + ":#fief_food#" + formatValue(this.troop.getPowerH()) + "/次");

        ViewUtil.setIconText(contentView, R.id.foodConsume, AttrNames.label(19)
                + ":#fief_food#" + formatValue(this.troop.getTimeA()) + "/时");
        // The dialog is shown only after every field is filled.
        super.show();
    }

    /**
     * A null troop returns without showing. Bonuses come from calcBonus, which combines bonusList
     * with the officer, commander and building fields, so those must be set before this call, as
     * the wider overloads do.
     */
    public void bind(ItemRecord troop, ItemList3 bonusList) {
        if (troop == null)
            return;
        this.troop = troop;
        this.bonusList = bonusList;

        fillHeader();

        ViewUtil.setRichText(contentView, R.id.hp, AttrNames.label(1) + ":" + this.troop.getBuyPrice()
                + "+" + attrText(this.troop.getBuyPrice(), 1, false));

        ViewUtil.setText(contentView, R.id.range, ""
                + AttrNames.label(3) + ":" + this.troop.getMaxStack());

        ViewUtil.setText(contentView, R.id.critTitle, AttrNames.label(10) + ":");
        // Unlike the list path, the rate uses base plus the truncated calcBonus total: base 300
        // and bonus 45 give 345.
        ViewUtil.setRichText(contentView, R.id.crit, this.troop.getCostA() + "+"
                + attrText(this.troop.getCostA(), 10, true)
                + "<br/>" + critRateText(this.troop.getCostA() + (int) calcBonus(this.troop.getCostA(), 10, true)));

        ViewUtil.setText(contentView, R.id.antiCritTitle, AttrNames.label(15) + ":");
        ViewUtil.setRichText(contentView, R.id.antiCrit, this.troop.getCostB() + "+"
                + attrText(this.troop.getCostB(), 15, true)
                + "<br/>" + antiCritRateText(this.troop.getCostB() + (int) calcBonus(this.troop.getCostB(), 15, true)));

        ViewUtil.setRichText(contentView, R.id.meleeAtk, ""
                + AttrNames.label(5) + ":" + this.troop.getPowerF() + "+"
                + attrText(this.troop.getPowerF(), 5, true));
        ViewUtil.setRichText(contentView, R.id.meleeDef, ""
                + AttrNames.label(6) + ":" + this.troop.getPowerC() + "+"
                + attrText(this.troop.getPowerC(), 6, true));

        ViewUtil.setRichText(contentView, R.id.magicAtk, ""
                + AttrNames.label(4) + ":" + this.troop.getPowerA() + "+"
                + attrText(this.troop.getPowerA(), 4, true));
        ViewUtil.setRichText(contentView, R.id.magicDef, ""
                + AttrNames.label(2) + ":" + this.troop.getPowerB() + "+"
                + attrText(this.troop.getPowerB(), 2, true));

        ViewUtil.setRichText(contentView, R.id.pierceAtk, ""
                + AttrNames.label(7) + ":" + this.troop.getPowerD() + "+"
                + attrText(this.troop.getPowerD(), 7, true));
        ViewUtil.setRichText(contentView, R.id.pierceDef, ""
                + AttrNames.label(8) + ":" + this.troop.getPowerE() + "+"
                + attrText(this.troop.getPowerE(), 8, true));
        ViewUtil.setIconText(contentView, R.id.food, AttrNames.label(9)
                + ":#fief_food#" + formatValue(this.troop.getPowerH()) + "/次");

        ViewUtil.setIconText(contentView, R.id.foodConsume, AttrNames.label(19)
                + ":#fief_food#" + formatValue(this.troop.getTimeA()) + "/时");
        super.show();
    }

    /**
     * Header filling shared by both bind paths. It reads only troop, so troop must be assigned
     * first.
     */
    private void fillHeader() {
        // The icon task is constructed with the description text, the icon view and the configured
        // icon size; no further call is made on it here.
        new AutoScaledIconTask(troop.getDescText(), contentView.findViewById(R.id.icon), GameConfig.iconWidth,
                GameConfig.iconHeight);
        ViewUtil.setText(contentView, R.id.troopName, troop.getNameText());

        // On a cache failure the type line is cleared and the error is logged.
        try {
            // Troop rarity is the key into the troop type cache, and the entry is cast to
            // HeroTroopNameEntry. The line is shown as an icon marker from the effect text
            // followed by the type name.
            HeroTroopNameEntry index = (HeroTroopNameEntry) CacheMgr.troopTypeCache.get((int) troop.getRarity());
            ViewUtil.setIconText(contentView, R.id.troopType, ""
                    + "#" + troop.getEffectText() + "#" + index.getName());
        } catch (GameException e) {
            ViewUtil.setText(contentView, R.id.troopType, "");
            Log.e("TroopDetailTip", e.getErrorText());
        }
        ViewUtil.setText(contentView, R.id.desc, troop.getExtraText());
    }

    /**
     * Clears building but keeps any commander set by an earlier bind.
     */
    public void bind(ItemRecord troop, ItemList3 bonusList, Officer officer) {
        this.officer = officer;
        this.building = null;
        bind(troop, bonusList);
    }

    /**
     * Sets commander and building and keeps any officer set earlier.
     */
    public void bind(ItemRecord troop, ItemList3 bonusList, CommanderInfo commander, BuildingTemplate building) {
        this.commander = commander;
        this.building = building;
        bind(troop, bonusList);
    }

    /**
     * Returns the amount of the first entry whose id equals the troop item id and whose type
     * equals attr. A later duplicate is ignored, and a null list, an empty list or no match gives
     * 0.
     */
    private int bonusOf(int attr, List<BonusEntry> list) {
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            for (BonusEntry entry : list) {
                if (troop.getItemId() == entry.getId().intValue() && attr == entry.getType().intValue()) {
                    return entry.getAmount();
                }
            }
            return 0;
        }
    }

    /**
     * Divides by 1000 and picks the precision by size: 12500 becomes 12.5 and prints as 12, 2500
     * as 2.5, 50 as 0.05 and 5 as 0.005.
     */
    private static String formatValue(int value) {
        float result = (float) value / 1000;
        // Values above 10 are truncated, not rounded, so 10.9 shows as 10.
        if (result > 10) {
            return String.valueOf((int) result);
        } else if (result >= 0.1) {
            return new DecimalFormat("#.#").format(result);
        } else if (result < 0.1 && result >= 0.01) {
            return new DecimalFormat("#.##").format(result);
        } else {
            return new DecimalFormat("#.###").format(result);
        }
    }

    /**
     * colorSet only picks the number format. True prints calcBonus truncated to an integer, and
     * false keeps up to two decimals; both are wrapped in the same font color.
     */
    private String attrText(int baseValue, int kind, boolean colorSet) {
        String result = null;
        if (colorSet) {
            String color = GameContext.getInstance().getColorString(R.color.k7_color7);
            result = "" + (int) calcBonus(baseValue, kind, colorSet);
            result = "<font color='" + color + "'>" + result + "</font>";
        } else {
            result = "" + new DecimalFormat("#.##").format(calcBonus(baseValue, kind, colorSet));
            result = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color7) + "'>" + result + "</font>";
        }
        return result;
    }

    /**
     * Same formatting rule as the other overload, but the number comes from bonusDelta over the
     * given list.
     */
    private String attrText(int baseValue, int kind, List<BonusEntry> list, boolean colorSet) {
        String result = null;
        if (colorSet) {
            result = "" + (int) bonusDelta(baseValue, kind, list);
            result = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color7) + "'>" + result + "</font>";
        } else {
            result = "" + new DecimalFormat("#.##").format(bonusDelta(baseValue, kind, list));
            result = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color7) + "'>" + result + "</font>";
        }
        return result;
    }

    /**
     * Shows only how far the list amount exceeds the base: base 100 and amount 150 give 50. For
     * kind 1 an amount of 2000000 first becomes 200, giving 50 against base 150.
     */
    private float bonusDelta(int baseValue, int kind, List<BonusEntry> list) {
        float delta = bonusOf(kind, list);
        if (kind == 1) {
            delta = delta / 10000;
        }
        float result = delta - baseValue;
        // A list amount at or below the base gives 0, never a negative bonus.
        result = result > 0 ? result : 0;
        return result;
    }

    /**
     * Sums four sources: the stored flat bonus, officer equipment scaled by skill and rune stats,
     * commander entries scaled the same way, and a building percentage. colorSet also decides
     * whether the officer and commander part is truncated.
     */
    private float calcBonus(int baseValue, int kind, boolean colorSet) {
        int list = 0;
        if (bonusList != null) {
            for (BonusEntry entry : bonusList.getItems()) {
                if (troop.getItemId() == entry.getId().intValue() && kind == entry.getType().intValue()) {
                    list += entry.getAmount();
                    // Only the first matching entry is added; the break skips any duplicate.
                    break;
                }
            }
        }

        float bonusValue = list;
        // Kind 1 amounts are divided by 10000 here, as in bonusDelta.
        if (kind == 1) {
            bonusValue = bonusValue / 10000f;
        }

        // 英雄提供的属性
        float armsPropBonus = 0;
        if (officer != null) {
            List<ArmProp> armProps = officer.getEquips();
            List<HeroSkillItem> heroSkills = officer.getSlots();
            List<RuneSlot> runes = officer.getRuneSlots();
            ArmProp selected = null;
            for (int i = 0; i < armProps.size(); i++) {
                ArmProp armProp = armProps.get(i);
                // A piece of equipment counts when its type matches the troop rarity. When the
                // troop rarity is ItemRecord.DEFAULT_TYPE, every piece counts.
                if (armProp.getType() == troop.getRarity() || ItemRecord.DEFAULT_TYPE == troop.getRarity()) {
                    // With flagA set, only the highest-value matching piece is used, once, after
                    // the loop. Ties keep the earlier piece.
                    if (troop.isFlagA()) {
                        if (selected == null) {
                            selected = armProp;
                        } else if (selected.getValue() < armProp.getValue()) {
                            selected = armProp;
                        }
                    } else {
                        // Without flagA, every matching piece adds the skill and rune bonuses
                        // again, so two matching pieces of value 50 add each skill's levelBonus
                        // twice.
                        for (HeroSkillItem heroSkill : heroSkills) {
                            if (heroSkill.isActive()) {
                                armsPropBonus += levelBonus(heroSkill.getSkillId(), kind, armProp.getValue());
                            }
                        }
                        for (RuneSlot runeSlot : runes) {
                            if (runeSlot.isSlotFilled()) {
                                armsPropBonus += levelBonus(runeSlot.getRuneId(), kind, armProp.getValue());
                            }
                        }
                    }
                }
            }
            // Stays null when flagA is false or nothing matched, so this step then adds nothing.
            if (selected != null) {
                for (HeroSkillItem heroSkill : heroSkills) {
                    if (heroSkill.isActive()) {
                        armsPropBonus += levelBonus(heroSkill.getSkillId(), kind, selected.getValue());
                    }
                }
                // 符文
                for (RuneSlot runeSlot : runes) {
                    if (runeSlot.isSlotFilled()) {
                        armsPropBonus += levelBonus(runeSlot.getRuneId(), kind, selected.getValue());
                    }
                }
            }
        }
        // 统率提供的属性
        float commanderBonus = 0;
        // Commander entries follow the same matching, selection and summing rules as officer
        // equipment, into a separate total.
        if (commander != null) {
            List<CommanderBonus> bonuses = commander.getEntries();
            List<HeroSkillItem> heroSkills = commander.getSkills();
            List<RuneSlot> runes = commander.getRunes();
            CommanderBonus selected = null;
            for (CommanderBonus bonus : bonuses) {
                if (bonus.getType() == troop.getRarity() || ItemRecord.DEFAULT_TYPE == troop.getRarity()) {
                    if (troop.isFlagA()) {
                        if (selected == null) {
                            selected = bonus;
                        } else if (selected.getValue() < bonus.getValue()) {
                            selected = bonus;
                        }
                    } else {
                        for (HeroSkillItem heroSkill : heroSkills) {
                            if (heroSkill.isActive()) {
                                commanderBonus += levelBonus(heroSkill.getSkillId(), kind, bonus.getValue());
                            }
                        }
                        for (RuneSlot runeSlot : runes) {
                            if (runeSlot.isSlotFilled()) {
                                commanderBonus += levelBonus(runeSlot.getRuneId(), kind, bonus.getValue());
                            }
                        }
                    }
                }
            }
            if (selected != null) {
                for (HeroSkillItem heroSkill : heroSkills) {
                    if (heroSkill.isActive()) {
                        commanderBonus += levelBonus(heroSkill.getSkillId(), kind, selected.getValue());
                    }
                }
                // 符文
                for (RuneSlot rune : runes) {
                    if (rune.isSlotFilled()) {
                        commanderBonus += levelBonus(rune.getRuneId(), kind, selected.getValue());
                    }
                }
            }
        }
        // 建筑提供的属性
        float mindBonus = 0;
        // The building's base value and the stat kind are the keys into the skill description
        // cache. No matching stat leaves the building bonus at 0.
        if (building != null) {
            int baseId = building.getBaseValue();
            LevelStat levelStat = (LevelStat) CacheMgr.battleSkillDescCache.find(baseId, kind);
            if (levelStat != null) {
                float leveBase = (float) levelStat.getBase() / 10000;
                float levelSlot = 0.0f / levelStat.getMax();
                float levelGrow = levelSlot * levelStat.getGrowth() / 100;
                // The rate is the stat base divided by 10000, applied to base plus flat bonus.
                // Stat base 500 with values 200 and 40 gives 0.05 * 240 = 12 before any growth
                // term.
                mindBonus = (leveBase + levelGrow) * (baseValue + bonusValue);
            }
        }

        // The building bonus is always truncated. With colorSet the officer and commander sum is
        // truncated before bonusValue is added, so 3.7 and a flat 2.5 give 5.5; without it they
        // give 6.2.
        if (colorSet) {
            return (int) mindBonus + ((int) (armsPropBonus + commanderBonus) + bonusValue);
        } else {
            return (int) mindBonus + (armsPropBonus + commanderBonus + bonusValue);
        }
    }

    // 基础加成加上按等级占上限比例计算的成长加成
    private static float levelBonus(int baseId, int kind, int max) {
        // Stat base is read in hundredths, and growth scales with max over the stat's max. Base
        // 500, max 50 of 100 and growth 20 give 5 + 0.5 * 20 / 100 = 5.1. A missing stat gives 0.
        float rst = 0;
        LevelStat stat = (LevelStat) CacheMgr.battleSkillDescCache.find(baseId, kind);
        if (stat != null) {
            float a = (float) stat.getBase() / 100;
            float b = (float) max / stat.getMax();
            float c = b * stat.getGrowth() / 100;
            rst = a + c;
        }
        return rst;
    }

    /**
     * Converts a crit value to a percentage using the divisor and cap stored in the level cache. A
     * zero divisor leaves the unknown-rate text uncolored.
     */
    private String critRateText(int antiCrit) {
        String str = "(未知暴击率)";
        int r = CacheMgr.levelCache.getValue(1412, 1);
        int max = CacheMgr.levelCache.getValue(1412, 2);
        if (r != 0) {
            // Value 500 with divisor 1000 gives 50. This is capped at the stored maximum, then
            // divided by 100 and shown as 0.5%.
            float temp = antiCrit * 100.0f / r;
            temp = temp > max ? max : temp;
            str = new DecimalFormat("#.##").format(temp / 100) + "%";
            str = "<font color='" + engine.getColorString(R.color.k7_color7) + "'>" + str + "</font>";
            return "(" + str + "暴击率)";
        }
        return str;
    }

    /**
     * Same calculation as critRateText, with the anti-crit divisor and cap.
     */
    private String antiCritRateText(int antiCrit) {
        String str = "(未知免暴率)";
        int r = CacheMgr.levelCache.getValue(1412, 3);
        int max = CacheMgr.levelCache.getValue(1412, 4);
        if (r != 0) {
            float temp = antiCrit * 100.0f / r;
            temp = temp > max ? max : temp;
            str = new DecimalFormat("#.##").format(temp / 100) + "%";
            str = "<font color='" + engine.getColorString(R.color.k7_color7) + "'>" + str + "</font>";
            return "(" + str + "免暴率)";
        }
        return str;
    }

}
