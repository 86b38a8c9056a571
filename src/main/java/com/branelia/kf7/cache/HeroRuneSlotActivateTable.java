/*
 * Holds the file named by fileName as RuneLevelInfo rows keyed by id. The columns are id, level,
 * slot and cost in that order.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.RuneLevelInfo;
import com.branelia.kf7.util.ArmyText;

public final class HeroRuneSlotActivateTable extends CsvPropTable {
    public static String fileName = "hero_rune_slot_activate.csv";

    @Override
    public final Object getKey(Object entry) {
        return ((RuneLevelInfo) entry).getId();
    }

    @Override
    public final Object parseRow(String rawLine) {
        RuneLevelInfo info = new RuneLevelInfo();
        StringBuilder buf = new StringBuilder(rawLine);
        info.setId(ArmyText.readInt(buf));
        info.setLevel(ArmyText.readInt(buf));
        info.setSlot(ArmyText.readInt(buf));
        info.setCost(ArmyText.readInt(buf));
        return info;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }
}
