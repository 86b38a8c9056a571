/*
 * Loads hero_type.csv through HeroTypeEntry.parse into rows grouped by id and ordered by index.
 * getTaggedNames turns tagged rows into colored HTML names through CacheMgr.troopDescCache.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HeroTypeEntry;
import com.branelia.kf7.model.TroopDesc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeroTypeTable extends CsvPropLoader {
    public final HeroTypeEntry findByTypeAndIndex(int type, int index) {
        // The type argument is used as the group key, which getKey takes from getId. The first row
        // in that group with a matching index is returned, or null.
        Iterator<HeroTypeEntry> it = getGroup(type).iterator();
        while (it.hasNext()) {
            HeroTypeEntry entry = it.next();
            if (entry.getIndex() == index) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public final Object parseRow(String line) {
        return HeroTypeEntry.parse(line);
    }

    @Override
    public final String getFileName() {
        return "hero_type.csv";
    }

    @Override
    public final long getKey(Object entry) {
        return (long) ((HeroTypeEntry) entry).getId();
    }

    public final List getTaggedNames() {
        List result = new ArrayList();
        Iterator<HeroTypeEntry> it = this.rows.iterator();
        while (it.hasNext()) {
            HeroTypeEntry entry = it.next();
            if (entry.isTagged()) {
                try {
                    // The entry's id is also the lookup key in troopDescCache. A row whose lookup
                    // fails is printed and left out, so the result can be shorter than the number
                    // of tagged rows.
                    TroopDesc troop = (TroopDesc) CacheMgr.troopDescCache.get(entry.getId());
                    String tag = troop.getEffect();
                    result.add("<font color='" + troop.getColor() + "'>" + tag + "</font>");
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public final long getOrder(Object entry) {
        return (long) ((HeroTypeEntry) entry).getIndex();
    }
}
