package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillMaterial;
import com.branelia.kf7.util.ArmyText;

/**
 * The materials of each rune level, keyed by the rune's id. Rows sharing an id are ordered by
 * item.
 */
public final class SkillMaterialTable extends CsvPropLoader {
    @Override
    public final Object parseRow(String line) {
        SkillMaterial material = new SkillMaterial();
        StringBuilder buf = new StringBuilder(line);
        // Columns are read in the order rune id, item id, count.
        material.setSkillId(ArmyText.readInt(buf));
        material.setItemId(ArmyText.readInt(buf));
        material.setCount(ArmyText.readInt(buf));
        return material;
    }

    @Override
    public final String getFileName() {
        return "skill_material.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((SkillMaterial) entry).getSkillId();
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((SkillMaterial) entry).getItemId();
    }
}
