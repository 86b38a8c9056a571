/*
 * Loads the file named by fileName into HeroRuneSlotUpgradeEntry rows keyed by id. Rows are
 * ordered by required star, then required level.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroRuneSlotUpgradeEntry;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

public final class HeroRuneSlotUpgradeTable extends CsvPropLoader {
    public static String fileName = "hero_rune_slot_upgrade.csv";

    @Override
    public final Object parseRow(String rawLine) {
        HeroRuneSlotUpgradeEntry entry = new HeroRuneSlotUpgradeEntry();
        StringBuilder buf = new StringBuilder(rawLine);
        entry.setId(ArmyText.readInt(buf));
        entry.setLevel(ArmyText.readInt(buf));
        entry.setRequiredLevel(ArmyText.readInt(buf));
        entry.setRequiredStar(ArmyText.readInt(buf));
        entry.setCost(ArmyText.readInt(buf));
        return entry;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    /**
     * Returns true as soon as any row has a required level or required star greater than
     * threshold. With no rows, or with every row at or below threshold, it returns false.
     */
    public final boolean hasUpgradeAbove(int threshold) {
        boolean hasAny = false;
        List matches = new ArrayList();
        for (int i = 0; i < this.rows.size(); i++) {
            HeroRuneSlotUpgradeEntry entry = (HeroRuneSlotUpgradeEntry) this.rows.get(i);
            if (entry.getRequiredLevel() > threshold || entry.getRequiredStar() > threshold) {
                matches.add(entry);
            }
        }
        if (matches.size() > 0) {
            hasAny = true;
        }
        return hasAny;
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((HeroRuneSlotUpgradeEntry) entry).getId();
    }

    @Override
    public final long getOrder(Object entry) {
        // Star sits in the high 32 bits so it ranks before level. For example, level 10 and star 2
        // give (2 << 32) | 10 = 8589934602.
        return (long) ((HeroRuneSlotUpgradeEntry) entry).getRequiredLevel() | (((long) ((HeroRuneSlotUpgradeEntry) entry).getRequiredStar()) << 32);
    }
}
