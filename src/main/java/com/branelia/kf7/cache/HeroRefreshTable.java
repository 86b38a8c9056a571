/*
 * Loads hero_refresh.csv into Mission rows keyed by id and ordered by level.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Mission;
import com.branelia.kf7.util.ArmyText;

public final class HeroRefreshTable extends CsvPropLoader {
    @Override
    public final Object parseRow(String line) {
        Mission mission = new Mission();
        StringBuilder x = new StringBuilder(line);
        mission.setId(ArmyText.readInt(x));
        mission.setName(ArmyText.readString(x));
        mission.setLevel(ArmyText.readInt(x));
        // The fourth and sixth columns are read and dropped so that hp, attack and defense come
        // from the fifth, seventh and eighth.
        ArmyText.readString(x);
        mission.setHp(ArmyText.readInt(x));
        ArmyText.readString(x);
        mission.setAttack(ArmyText.readInt(x));
        mission.setDefense(ArmyText.readInt(x));
        return mission;
    }

    @Override
    public final String getFileName() {
        return "hero_refresh.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((Mission) entry).getId();
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((Mission) entry).getLevel();
    }
}
