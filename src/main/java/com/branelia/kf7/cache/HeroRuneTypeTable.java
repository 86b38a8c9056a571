/*
 * Holds the file named by fileName as HeroRuneTypeEntry rows keyed by id. The columns are id,
 * name, icon and note.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroRuneTypeEntry;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeroRuneTypeTable extends CsvPropTable {
    public static String fileName = "hero_rune_type.csv";

    @Override
    public final Object getKey(Object entry) {
        return ((HeroRuneTypeEntry) entry).getId();
    }

    @Override
    public final Object parseRow(String rawLine) {
        HeroRuneTypeEntry entry = new HeroRuneTypeEntry();
        StringBuilder buf = new StringBuilder(rawLine);
        entry.setId(ArmyText.readInt(buf));
        entry.setName(ArmyText.readString(buf));
        entry.setIcon(ArmyText.readString(buf));
        entry.setNote(ArmyText.readString(buf));
        return entry;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    /**
     * Copies every map value into a new list in the map's iteration order, so the caller can
     * change the list without touching the table.
     */
    public final List getValues() {
        List values = new ArrayList();
        for (Map.Entry kv : (Set<Map.Entry>) this.dataMap.entrySet()) {
            values.add(kv.getValue());
        }
        return values;
    }
}
