/*
 * Builds a queue from a QueueInfo message and keeps an ordered list of Position entries, each
 * keyed by its x value. The constructor derives the capacity and an initial cost. putEntry,
 * removeEntry and findEntry each scan the list linearly for the first Position whose x equals the
 * given id.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.QueueInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CityQueue {
    private int id;
    private int level;
    private int count;
    private int maxCount;
    private boolean initialized;
    private int cost;
    private List entries;

    public CityQueue(QueueInfo proto) {
        this.id = proto.getId();
        this.level = proto.getLevel();
        this.count = proto.getCount();
        // The max index is zero-based, so an index of 4 gives a capacity of 5.
        this.maxCount = proto.getMaxIndex() + 1;
        this.initialized = false;

        try {
            ItemRecord r = (ItemRecord) CacheMgr.fieldCache.get(id);
            // For example, rarity 3 and count 4 give a cost of 12. If the lookup throws
            // GameException, the trace is printed and cost stays 0. setCount does not recompute
            // cost.
            this.cost = r.getRarity() * count;
        } catch (GameException e) {
            e.printStackTrace();
        }

        entries = new ArrayList();
    }

    public final int getId() {
        return id;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * Updates y on an existing entry whose x equals id, otherwise appends a new entry. While
     * entries are added only here, each id appears at most once.
     */
    public final void putEntry(int id, int level) {
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Position p = (Position) i.next();
            if (p.x == id) {
                p.y = level;
                return;
            }
        }
        Position p = new Position();
        p.x = id;
        p.y = level;
        entries.add(p);
    }

    public final int getCount() {
        return count;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void removeEntry(int id) {
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Position p = (Position) i.next();
            if (p.x == id) {
                i.remove();
                break;
            }
        }
    }

    public final int getCost() {
        return cost;
    }

    public final Position findEntry(int id) {
        Position ret = null;
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Position p = (Position) i.next();
            if (p.x == id) {
                ret = p;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns x of the last entry in the list, or 0 when the list is empty. An entry updated by
     * putEntry keeps its place in the list.
     */
    public final int getLastEntryId() {
        boolean b = entries == null;
        if (b) {
            return 0;
        } else {
            b = entries.size() == 0;
            if (b) {
                return 0;
            } else {
                return ((Position) entries.get(entries.size() - 1)).x;
            }
        }
    }

    /**
     * Returns the live list, so changes by the caller affect this queue.
     */
    public final List getEntries() {
        return entries;
    }
}
