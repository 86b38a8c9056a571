/*
 * Holds hero_quality.csv as TroopDesc rows keyed by id and turns a row into HTML text: its effect
 * wrapped in a font tag with its color.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.TroopDesc;

public final class HeroQualityTable extends CsvPropTable {
    @Override
    public final Object getKey(Object entry) {
        return ((TroopDesc) entry).getId();
    }

    @Override
    public final Object parseRow(String line) {
        return TroopDesc.parse(line);
    }

    @Override
    public final String getFileName() {
        return "hero_quality.csv";
    }

    public final String getColoredName(int id) {
        try {
            TroopDesc quality = (TroopDesc) get(id);
            String name = quality.getEffect();
            // For color "#ff0000" and effect "Gold" this gives <font color='#ff0000'>Gold</font>.
            return "<font color='" + quality.getColor() + "'>" + name + "</font>";
        } catch (GameException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getDefaultColoredName() {
        try {
            // The id comes from CacheMgr.levelCache.getValue(1422, 2); a GameException here or in
            // get prints and yields "".
            TroopDesc quality = (TroopDesc) get(CacheMgr.levelCache.getValue(1422, 2));
            String name = quality.getEffect();
            return "<font color='" + quality.getColor() + "'>" + name + "</font>";
        } catch (GameException e) {
            e.printStackTrace();
            return "";
        }
    }
}
