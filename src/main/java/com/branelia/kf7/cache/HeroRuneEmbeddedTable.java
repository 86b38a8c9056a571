/*
 * Loads the rune file named by fileName into RuneDefine rows grouped by sortKey and ordered by id.
 * findById and getNext scan the loaded rows in list order.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.util.ArmyText;

public final class HeroRuneEmbeddedTable extends CsvPropLoader {
    /**
     * getFileName returns this field, so the file read depends on its value at load time.
     */
    public static String fileName = "hero_rune_embedded.csv";

    /**
     * Returns the first row with that id, or null when none has it.
     */
    public final RuneDefine findById(int targetId) {
        for (int i = 0; i < this.rows.size(); i++) {
            RuneDefine ref = (RuneDefine) this.rows.get(i);
            if (ref.getId() == targetId) {
                return ref;
            }
        }
        return null;
    }

    /**
     * The rune of the same type one level up, or null when the rune is at its top level.
     */
    public final RuneDefine getNext(RuneDefine define) {
        for (int i = 0; i < this.rows.size(); i++) {
            RuneDefine ref = (RuneDefine) this.rows.get(i);
            // For a type 4 rune at level 2, this finds the first row of type 4 at level 3.
            if (ref.getType() == define.getType() && ref.getLevel() == define.getLevel() + 1) {
                return ref;
            }
        }
        return null;
    }

    @Override
    public final Object parseRow(String rawLine) {
        RuneDefine define = new RuneDefine();
        StringBuilder buf = new StringBuilder(rawLine);
        // Columns are read in this fixed order: id, level, slot, type, value, effect, sort key,
        // dismantle cost.
        define.setId(ArmyText.readInt(buf));
        define.setLevel(ArmyText.readInt(buf));
        define.setSlot(ArmyText.readInt(buf));
        define.setType(ArmyText.readInt(buf));
        define.setValue(ArmyText.readInt(buf));
        define.setEffect(ArmyText.readInt(buf));
        define.setSortKey(ArmyText.readInt(buf));
        define.setDismantleCost(ArmyText.readInt(buf));
        return define;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((RuneDefine) entry).getSortKey();
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((RuneDefine) entry).getId();
    }
}
