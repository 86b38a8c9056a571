/*
 * Loads hero_rune_bg_type.csv into Notice rows keyed by id and ordered by count. findByRange
 * treats each row's id and count as an inclusive range.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Notice;
import com.branelia.kf7.util.ArmyText;

public final class HeroRuneBgTypeTable extends CsvPropLoader {
    @Override
    public final Object parseRow(String line) {
        Notice notice = new Notice();
        StringBuilder x = new StringBuilder(line);
        notice.setId(ArmyText.readInt(x));
        notice.setCount(ArmyText.readInt(x));
        notice.setLabel(ArmyText.readString(x));
        return notice;
    }

    @Override
    public final String getFileName() {
        return "hero_rune_bg_type.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((Notice) entry).getId();
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((Notice) entry).getCount();
    }

    /**
     * Returns the first row in list order whose id ≤ index ≤ count, or null. For example, a row
     * with id 1 and count 10 matches index 5 but not 11.
     */
    public final Notice findByRange(int index) {
        for (int i = 0; i < this.rows.size(); i++) {
            Notice notice = (Notice) this.rows.get(i);
            if (index >= notice.getId() && index <= notice.getCount()) {
                return notice;
            }
        }
        return null;
    }

    /**
     * Picks the row whose range covers -1.
     */
    public final Notice findUnassigned() {
        return findByRange(-1);
    }

    /**
     * Picks the row whose range covers 0.
     */
    public final Notice findBaseline() {
        return findByRange(0);
    }
}
