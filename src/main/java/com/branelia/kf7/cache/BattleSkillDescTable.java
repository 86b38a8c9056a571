/*
 * Turns each battle_skill_desc.csv line into one SkillDesc for each level enabled in its bit mask.
 * All rows of one skill share the skill id as their key and are ordered by level. Rows are
 * produced in expandRows and handed to addRow; parseRow builds nothing.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillDesc;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

public final class BattleSkillDescTable extends CsvPropLoader {

    @Override
    public final Object parseRow(String line) {
        return null;
    }


    @Override
    public final String getFileName() {
        return "battle_skill_desc.csv";
    }

    @Override
    public final long getKey(final Object obj) {
        final SkillDesc i = (SkillDesc) obj;
        return i.getId();
    }


    @Override
    protected final void expandRows(final String line) {
        final List<SkillDesc> rows = new ArrayList<SkillDesc>();
        final StringBuilder sb = new StringBuilder(line);
        // The columns are skill id, level mask, min, max and chance, and the last three are copied
        // to every row of that skill.
        final int id = ArmyText.readInt(sb);
        final int mask = ArmyText.readInt(sb);
        
        final int min = ArmyText.readInt(sb);
        final int max = ArmyText.readInt(sb);
        final int chance = ArmyText.readInt(sb);
        
        // one row for each of the 20 bits set in the mask
        for (int i = 0; i < 20; i++) {
            // Bit i enables level i + 1. For example, mask 5 (binary 101) gives levels 1 and 3,
            // and mask 0 gives no rows.
            boolean bOpen = (((long) mask) >> i & 1) == 1;
            if (!bOpen) {
                continue;
            }
            final SkillDesc row = new SkillDesc();
            row.setId(id);
            row.setLevel(i + 1);
            row.setMin(min);
            row.setMax(max);
            row.setChance(chance);
            rows.add(row);
        }

        for (final SkillDesc item : rows) {
            addRow(item);
        }
    }

   
    @Override
    public final long getOrder(final Object obj) {
        final SkillDesc i = (SkillDesc) obj;
        return i.getLevel();
    }
}
