/*
 * Loads hero_inherit_item.csv into Bonus rows, keyed by tier in both keyOf and getKey. getOrder is
 * 0 for every row, so no row ranks before another. containsId answers whether any loaded row has a
 * given tier.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Bonus;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class HeroInheritItemTable extends CsvPropLoader {
    public final Object keyOf(Object entry) {
        return ((Bonus) entry).getTier();
    }

    public final boolean containsId(int tableId) {
        Iterator<Bonus> it = this.rows.iterator();
        while (it.hasNext()) {
            // The argument is compared with getTier, not getId, scanning the rows in order until
            // the first hit.
            if (it.next().getTier() == tableId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object parseRow(String line) {
        Bonus bonus = new Bonus();
        StringBuilder builder = new StringBuilder(line);
        bonus.setTier(ArmyText.readInt(builder));
        bonus.setId(ArmyText.readInt(builder));
        bonus.setAmount(ArmyText.readInt(builder));
        bonus.setQuality(ArmyText.readInt(builder));
        // The fifth column is read and dropped so that the icon, title and note columns that
        // follow line up.
        ArmyText.readString(builder);
        bonus.setIconUrl(ArmyText.readString(builder));
        bonus.setTitle(ArmyText.readString(builder));
        bonus.setNote(ArmyText.readString(builder));
        return bonus;
    }

    @Override
    public final String getFileName() {
        return "hero_inherit_item.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((Bonus) entry).getTier();
    }

    @Override
    public final long getOrder(Object entry) {
        return 0L;
    }
}
