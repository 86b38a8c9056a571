/*
 * Reads site_special.csv into ItemAttr rows, keyed by the last column and ordered by the second.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemAttr;
import com.branelia.kf7.util.ArmyText;

public final class SiteSpecialTable extends CsvPropLoader {

    @Override
    public final Object parseRow(String line) {
        // Column order is label, power, cost, bonus, rank, count, maxLevel, and getKey and
        // getOrder depend on it.
        ItemAttr item = new ItemAttr();
        StringBuilder sb = new StringBuilder(line);
        item.setLabel(ArmyText.readString(sb));
        item.setPower(ArmyText.readInt(sb));
        item.setCost(ArmyText.readInt(sb));
        item.setBonus(ArmyText.readInt(sb));
        item.setRank(ArmyText.readInt(sb));
        item.setCount(ArmyText.readInt(sb));
        item.setMaxLevel(ArmyText.readInt(sb));
        return item;
    }

    @Override
    public final String getFileName() {
        return "site_special.csv";
    }

    @Override
    public final long getKey(Object tmpItem) {
        return ((ItemAttr) tmpItem).getMaxLevel();
    }

    @Override
    public final long getOrder(Object tmpItem) {
        return ((ItemAttr) tmpItem).getPower();
    }

}
