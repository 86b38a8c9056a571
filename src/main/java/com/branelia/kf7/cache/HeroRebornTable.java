/*
 * Loads hero_reborn_id.csv into Reward rows keyed by id, with order 0 for all. getRebirthTags
 * links three tables: each row id is looked up in CacheMgr.heroPropCache, and that template's
 * quality in CacheMgr.troopDescCache.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HeroProp;
import com.branelia.kf7.model.Reward;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeroRebornTable extends CsvPropLoader {
    @Override
    public final Object parseRow(String line) {
        StringBuilder x = new StringBuilder(line);
        Reward reward = new Reward();
        reward.setId(ArmyText.readInt(x));
        reward.setIndex(ArmyText.readInt(x));
        // The third column is skipped; title, cost and hint follow it.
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

    /**
     * The quality names (TroopDesc.getTypeName) of the hero templates that have rebirth rows,
     * each once, in file order.
     */
    public final List getRebirthTags() {
        List tags = new ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            // A row whose id has no hero template is skipped and adds no tag.
            HeroProp template = CacheMgr.heroPropCache.search(((Reward) it.next()).getId());
            if (template == null) {
                continue;
            }
            try {
                String tag = ((TroopDesc) CacheMgr.troopDescCache.get(template.getQuality())).getTypeName();
                // contains is a linear check, so the first row with a given tag fixes its place
                // and later rows with the same tag add nothing.
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            } catch (GameException e) {
                // a quality that is not in the table gives no tag
            }
        }
        return tags;
    }

    /**
     * Reads the file again; when that fails the error is printed.
     */
    public final void reload() {
        try {
            load();
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
