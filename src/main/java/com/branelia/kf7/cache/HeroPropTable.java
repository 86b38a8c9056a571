/*
 * Holds prop_hero.csv as TroopInfo rows keyed by id. getAll copies the map's values into a new
 * list, so callers may change it without touching the map.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.TroopInfo;

import java.util.ArrayList;
import java.util.List;

public final class HeroPropTable extends CsvPropTable {
    @Override
    public final Object getKey(Object entry) {
        return ((TroopInfo) entry).getId();
    }

    @Override
    public final Object parseRow(String line) {
        return TroopInfo.parse(line);
    }

    @Override
    public final String getFileName() {
        return "prop_hero.csv";
    }

    public final List getAll() {
        List list = new ArrayList();
        list.addAll(this.dataMap.values());
        return list;
    }
}
