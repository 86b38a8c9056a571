/*
 * Keeps a list of Officer objects and updates it from server data, matching heroes by getId.
 * addOrMerge copies onto a held hero or appends one. applyUpdates and applyDeltas change heroes
 * named by a task reward or by unit deltas. loadAll and applyAll let each MergeEntry merge into
 * the list. getAll returns the list itself, not a copy; addOrMerge, applyDeltas, removeById and
 * filterByType lock on that list, while the other methods do not.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.Formation;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.RewardBundle;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.UnitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HeroEntryManager {
    private List items = new ArrayList();

    public final Officer findById(long id) {
        if (this.items == null) {
            return null;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Officer h = (Officer) it.next();
            if (h.getId() == id) {
                return h;
            }
        }
        return null;
    }

    /**
     * Only the first hero with the same id receives copyFrom, and its result is returned; the
     * argument is then not stored. With no match the argument itself is appended and returned, so
     * later changes to it change the held entry.
     */
    public final Officer addOrMerge(Officer dummy) {
        if (dummy == null) {
            return null;
        }
        synchronized (this.items) {
            if (this.items != null) {
                for (Officer hero : (List<Officer>) this.items) {
                    if (hero.getId() == dummy.getId()) {
                        return hero.copyFrom(dummy);
                    }
                }
                this.items.add(dummy);
            }
        }
        return dummy;
    }

    public final List getAll() {
        return this.items;
    }

    /**
     * For each entry in the task's reward, the hero with that entry's id, if held, is given the
     * task's uid through applyTask. Ids with no hero are skipped, and a null reward does nothing.
     */
    public final void applyUpdates(ProductionTask task) {
        RewardBundle reward = task.getReward();
        if (reward == null) {
            return;
        }
        Iterator it = reward.getAll().iterator();
        while (it.hasNext()) {
            long heroId = ((BaseEntry) it.next()).getId();
            long taskId = task.getUid();
            Officer hero = findById(heroId);
            if (hero != null) {
                hero.applyTask(taskId);
            }
        }
    }

    /**
     * Each gain is added to its hero: the experience beyond the levels gained (bonus) and the
     * levels gained (count), as FormationDialog shows the gain, to both values the level is read
     * from (getLevel, and getCityId, which the troop row and evolving read). A delta id that
     * appears twice in the list is applied twice. A null or empty list returns before locking.
     */
    public final void applyDeltas(List list) throws GameException {
        if (list == null || list.size() == 0) {
            return;
        }
        synchronized (this.items) {
            if (this.items == null) {
                return;
            }
            // Every hero is checked against every delta, so the work grows with heroes times
            // deltas. A GameException thrown partway leaves heroes already updated as they are.
            for (Officer hero : (List<Officer>) this.items) {
                for (UnitData delta : (List<UnitData>) list) {
                    if (hero.getId() == delta.getId()) {
                        Formation update = Formation.parse(delta);
                        hero.setBonus(hero.getBonus() + update.getBonus());
                        hero.setLevel(hero.getLevel() + update.getCount());
                        hero.setCityId(hero.getCityId() + update.getCount());
                        hero.applyEquips(update.getItems());
                    }
                }
            }
        }
    }

    /**
     * Each merger receives the held list in array order; a null array throws NullPointerException.
     */
    public final void applyAll(MergeEntry[] mergers) {
        for (int index = 0; index < mergers.length; index++) {
            mergers[index].mergeInto(this.items);
        }
    }

    /**
     * Removes through the iterator so the list can change during the scan without
     * ConcurrentModificationException. Only the first match is removed and returned; null means
     * none matched.
     */
    public final Officer removeById(long id) {
        synchronized (this.items) {
            if (this.items != null) {
                Iterator<Officer> iter = this.items.iterator();
                while (iter.hasNext()) {
                    Officer h = iter.next();
                    if (h.getId() == id) {
                        iter.remove();
                        return h;
                    }
                }
            }
            return null;
        }
    }

    public final void loadAll() throws GameException {
        // The mask asks for the hero section of the user data (bit 7: its field 80).
        SlotGroup slots = GameServerClient.getInstance().requestSlots(1, 128);
        // This method does not clear the list before merging; when slotsH is null nothing is
        // merged.
        if (slots.slotsH != null) {
            MergeEntry[] mergers = slots.slotsH;
            for (int index = 0; index < mergers.length; index++) {
                mergers[index].mergeInto(this.items);
            }
        }
    }

    public final int size() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Collects into a new list, in current list order, the heroes whose getTimestamp equals type.
     */
    public final List filterByType(long type) {
        List subset = new ArrayList();
        synchronized (this.items) {
            for (Officer hero : (List<Officer>) this.items) {
                if (type == hero.getTimestamp()) {
                    subset.add(hero);
                }
            }
            // The held list itself is then reordered by PriorityComparator, while the returned
            // subset keeps the order it was collected in.
            Collections.sort(this.items, new PriorityComparator(this));
        }
        return subset;
    }
}
