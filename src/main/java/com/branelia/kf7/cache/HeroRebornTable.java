package com.branelia.kf7.cache;

import com.branelia.kf7.model.Reward;
import com.branelia.kf7.util.ArmyText;

/**
 * Reward rows keyed by id. getOrder returns 0 for every row, so rows sharing an id keep no defined
 * order between them.
 */
public final class HeroRebornTable extends KeyedPropTable {
    @Override
    public final Object parseRow(String line) {
        StringBuilder x = new StringBuilder(line);
        Reward reward = new Reward();
        reward.setId(ArmyText.readInt(x));
        reward.setIndex(ArmyText.readInt(x));
        // The third column is read only to skip it.
        ArmyText.readString(x);
        reward.setTitle(ArmyText.readString(x));
        reward.setCost(ArmyText.readInt(x));
        reward.setHint(ArmyText.readString(x));
        return reward;
    }

    @Override
    public final String getFileName() {
        return "hero_reborn_id.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((Reward) entry).getId();
    }

    @Override
    public final long getOrder(Object entry) {
        return 0L;
    }
}
