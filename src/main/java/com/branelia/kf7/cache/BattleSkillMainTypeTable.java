/*
 * Parses battle_skill_maintype.csv rows of id, name and description into SkillBase objects keyed
 * by id.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.util.ArmyText;

public final class BattleSkillMainTypeTable extends CsvPropTable {
    @Override
    public final Object parseRow(final String line) {
        final SkillBase p = new SkillBase();
        final StringBuilder sb = new StringBuilder(line);
        p.setId(ArmyText.readInt(sb));
        p.setName(ArmyText.readString(sb));
        p.setDesc(ArmyText.readString(sb));
        return p;
    }


    @Override
    public final String getFileName() {
        return "battle_skill_maintype.csv";
    }

    
    @Override
    public final Object getKey(final Object obj) {
        final SkillBase s = (SkillBase) obj;
        return s.getId();
    }
}
