/*
 * Loads hero_skill_upgrade.csv into HeroSkillUpgradeEntry rows keyed by id and ordered by level.
 * The columns are id, level, skill id and cost.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HeroSkillUpgradeEntry;
import com.branelia.kf7.util.ArmyText;

public final class HeroSkillUpgradeTable extends CsvPropLoader {
    @Override
    public final Object parseRow(String line) {
        HeroSkillUpgradeEntry entry = new HeroSkillUpgradeEntry();
        StringBuilder buf = new StringBuilder(line);
        entry.setId(ArmyText.readInt(buf));
        entry.setLevel(ArmyText.readInt(buf));
        entry.setSkillId(ArmyText.readInt(buf));
        entry.setCost(ArmyText.readInt(buf));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_skill_upgrade.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((HeroSkillUpgradeEntry) entry).getId();
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((HeroSkillUpgradeEntry) entry).getLevel();
    }
}
