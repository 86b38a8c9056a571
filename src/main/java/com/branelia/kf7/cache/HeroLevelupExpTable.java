/*
 * Loads hero_levelup_exp.csv into Range rows grouped under a 64-bit key made of min and max, and
 * ordered by base.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Range;
import com.branelia.kf7.util.ArmyText;

import java.util.List;

public final class HeroLevelupExpTable extends CsvPropLoader {
    // composite key: first value in the high 32 bits, second in the low bits
    public final Range findByKey(int key1, int key2, int index) {
        // Builds the same key getKey builds from a row, for example key1 3 and key2 5 give (3 <<
        // 32) | 5 = 12884901893.
        return (Range) find((long) key1 << 32 | key2, index);
    }

    @Override
    public final Object parseRow(String line) {
        Range range = new Range();
        StringBuilder builder = new StringBuilder(line);
        range.setBase(ArmyText.readInt(builder));
        range.setMax(ArmyText.readInt(builder));
        range.setExtra(ArmyText.readInt(builder));
        // The two text columns after extra are skipped, so min is read from the sixth column.
        ArmyText.readString(builder);
        ArmyText.readString(builder);
        range.setMin(ArmyText.readInt(builder));
        return range;
    }

    @Override
    public final String getFileName() {
        return "hero_levelup_exp.csv";
    }

    @Override
    public final long getKey(Object entry) {
        int min = ((Range) entry).getMin();
        return ((Range) entry).getMax() | (long) min << 32;
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((Range) entry).getBase();
    }

    public final List findList(int key1, int key2) {
        return getGroup((long) key1 << 32 | key2);
    }
}
