/*
 * Holds hero_troop_name.csv as HeroTroopNameEntry rows keyed by id. The columns are id, name,
 * title and icon.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroTroopNameEntry;
import com.branelia.kf7.util.ArmyText;

public final class HeroTroopNameTable extends CsvPropTable {
    @Override
    public final Object getKey(Object entry) {
        return ((HeroTroopNameEntry) entry).getId();
    }

    @Override
    public final Object parseRow(String line) {
        HeroTroopNameEntry entry = new HeroTroopNameEntry();
        StringBuilder buf = new StringBuilder(line);
        entry.setId(ArmyText.readInt(buf));
        entry.setName(ArmyText.readString(buf));
        entry.setTitle(ArmyText.readString(buf));
        entry.setIcon(ArmyText.readString(buf));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_troop_name.csv";
    }
}
