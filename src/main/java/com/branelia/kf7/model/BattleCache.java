/*
 * A process-wide static store keyed by long id that holds two caches: a list of DonateRecords per
 * id, kept newest first, and one PairInfo per id. addEntry and putInfo fill the caches and
 * recreate a map if it is null. getEntries, the two sum methods and getCachedValue read the
 * caches, and clear drops both entries for an id. Only clear is synchronized on the class.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.PairInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BattleCache {
    private static HashMap entries = new HashMap();
    private static HashMap infos = new HashMap();

    /**
     * Returns the stored pair's second value only when its first value equals type. It returns 0
     * when no pair or a null pair is stored, or when the types differ. For example, a stored pair
     * (7, 30) gives 30 for type 7 and 0 for type 8.
     */
    public static int getCachedValue(long id, int type) {
        int value = 0;

        boolean b = infos == null;
        if (!b) {
            b = !infos.containsKey(id);
        }

        if (false == b) {
            PairInfo info = (PairInfo) infos.get(id);
            if (info == null) {
                return 0;
            } else if (info.getFirst() == type) {
                value = info.getSecond();
            }
        }

        return value;
    }

    /**
     * A known id returns the stored list itself, so changes by the caller alter the cache. An
     * unknown id gets a new empty list that is not stored.
     */
    public static List getEntries(long id) {
        boolean b = entries == null;
        if (!b) {
            b = !entries.containsKey(id);
        }

        if (b) {
            return new ArrayList();
        } else {
            return (List) entries.get(id);
        }
    }

    /**
     * The record's gold field holds type, its sequence holds id, and its date is the current
     * server time. The record keeps supporter.copy() rather than the order that was passed in.
     */
    public static void addEntry(long id, int type, BuildingOrder supporter) {
        if (entries == null) {
            entries = new HashMap();
        }
        DonateRecord record = new DonateRecord();
        record.setDate(GameContext.getServerTime());
        record.setGold(type);
        record.setSequence(id);
        record.setSupporter(supporter.copy());

        if (entries.containsKey(id)) {
            List list = (List) entries.get(id);
            // Inserting at index 0 keeps each list newest first.
            list.add(0, record);
        } else {
            List list = new ArrayList();
            list.add(record);
            entries.put(id, list);
        }
    }

    public static void putInfo(long id, PairInfo info) {
        if (infos == null) {
            infos = new HashMap();
        }
        infos.put(id, info);
    }

    /**
     * Sums the gold field, which is the type passed to addEntry, over all records for id; an
     * unknown id gives 0. For example, entries added with types 3 and 5 sum to 8. The int sum can
     * overflow without error.
     */
    public static int sumCounts(long id) {
        int count = 0;

        boolean b = entries == null;
        if (!b) {
            b = !entries.containsKey(id);
        }

        if (false == b) {
            List list = (List) entries.get(id);
            for (Iterator i = list.iterator(); i.hasNext();) {
                DonateRecord record = (DonateRecord) i.next();
                count += record.getGold();
            }
        }

        return count;
    }

    /**
     * Sums the counts of every ArmItem in every stored supporter order. For example, two records
     * whose orders hold items with counts 2 and 4 give 6. An unknown id gives 0.
     */
    public static int sumNestedCounts(long id) {
        int count = 0;

        boolean b = entries == null;
        if (!b) {
            b = !entries.containsKey(id);
        }

        if (false == b) {
            List list = (List) entries.get(id);
            for (Iterator i = list.iterator(); i.hasNext();) {
                DonateRecord record = (DonateRecord) i.next();
                BuildingOrder order = record.getSupporter();
                List items = order.getItems();
                for (Iterator j = items.iterator(); j.hasNext();) {
                    ArmItem armItem = (ArmItem) j.next();
                    count += armItem.getCount();
                }
            }
        }

        return count;
    }

    public synchronized static void clear(long id) {
        boolean b = entries == null;
        if (!b) {
            b = !entries.containsKey(id);
        }
        if (false == b) {
            entries.remove(id);
        }
        b = infos == null;
        if (!b) {
            b = !infos.containsKey(id);
        }
        if (false == b) {
            infos.remove(id);
        }
    }

    /**
     * Uses the current player's cache id as the type for getCachedValue and compares the result
     * with the levelCache value for (1421, 1). The result is true when the cached value is at
     * least that threshold.
     */
    public static boolean isReached(long id) {
        return getCachedValue(id, GameSession.player.getCacheId()) >= CacheMgr.levelCache
                .getValue(1421, 1);
    }
}
