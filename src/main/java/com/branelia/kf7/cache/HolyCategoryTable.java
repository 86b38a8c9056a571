/*
 * Holds holy_category.csv as HeroListInfo rows keyed by getName. size counts the map entries, and
 * getAll lists the rows in the order getKeys gives.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroListInfo;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

public final class HolyCategoryTable extends CsvPropTable {
    @Override
    public final Object getKey(Object entry) {
        return ((HeroListInfo) entry).getName();
    }

    @Override
    public final Object parseRow(String line) {
        StringBuilder x = new StringBuilder(line);
        HeroListInfo info = new HeroListInfo();
        // Columns are read as id, title, count, order; no column is read into the name used as the
        // key.
        info.setId(ArmyText.readInt(x));
        info.setTitle(ArmyText.readString(x));
        info.setCount(ArmyText.readInt(x));
        info.setOrder(ArmyText.readInt(x));
        return info;
    }

    @Override
    public final String getFileName() {
        return "holy_category.csv";
    }

    public final int size() {
        return this.dataMap.size();
    }

    public final List getAll() {
        Object[] keys = getKeys();
        List list = new ArrayList();
        // Each key from getKeys is looked up again in dataMap, so the list holds the row for every
        // key.
        for (Object key : keys) {
            list.add((HeroListInfo) this.dataMap.get(key));
        }
        return list;
    }
}
