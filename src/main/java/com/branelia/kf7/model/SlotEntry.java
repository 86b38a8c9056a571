/*
 * Extends BaseEntry with city, count, level, state and timestamp fields and two slot lists. The
 * methods here work on the HeroSkillItem slot list. updateSlot and clearSlot change the first slot
 * with a given index, while getSlotNames and getFilledSlots report the slots that are active and
 * hold a skill. The list getters return a new empty list instead of null, and the stored lists are
 * shared with whoever set them.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SlotEntry extends BaseEntry {
    protected int cityId;
    protected int count;
    protected int level;
    protected int state;
    protected long timestamp;
    protected List slots;
    protected List runeSlots;

    /**
     * Lets subclasses create an instance without the BaseEntry arguments.
     */
    protected SlotEntry() {
    }

    public SlotEntry(long id, int cost, int time) throws GameException {
        super(id, cost, time);
    }

    public final int getCityId() {
        return cityId;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Changes only the first slot with a matching index. A null list or no match leaves everything
     * unchanged.
     */
    public final void updateSlot(int index, int typeId, BattleSkill skill) {
        if (slots != null) {
            for (Iterator i = slots.iterator(); i.hasNext();) {
                HeroSkillItem slot = (HeroSkillItem) i.next();
                if (slot.getIndex() == index) {
                    slot.setContent(typeId, skill);
                    break;
                }
            }
        }
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLevel() {
        return level;
    }

    public final void setRuneSlots(List runeSlots) {
        this.runeSlots = runeSlots;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setSlots(List slots) {
        this.slots = slots;
    }

    public final List getSlots() {
        // The empty list returned for null is not stored, so adding to it does not create slots.
        return slots == null ? new ArrayList() : slots;
    }

    /**
     * Uses the same lookup as updateSlot; a null list or no match does nothing.
     */
    public final void clearSlot(int index) {
        if (slots != null) {
            for (Iterator i = slots.iterator(); i.hasNext();) {
                HeroSkillItem slot = (HeroSkillItem) i.next();
                if (slot.getIndex() == index) {
                    slot.clear();
                    break;
                }
            }
        }
    }

    public final List getRuneSlots() {
        return runeSlots == null ? new ArrayList() : runeSlots;
    }

    public final int getState() {
        return state;
    }

    /**
     * State 2 is the only value treated as occupied.
     */
    public final boolean isOccupied() {
        return state == 2;
    }

    /**
     * Joins the skill names of active slots with a skill, using "、" as the separator. The last
     * occurrence of the separator is always the trailing one just appended, so deleting it leaves,
     * for example, "A、B" for skills A and B. No qualifying slot gives "".
     */
    public final String getSlotNames() {
        StringBuilder sb = new StringBuilder();
        if (slots != null) {
            for (Iterator i = slots.iterator(); i.hasNext();) {
                HeroSkillItem slot = (HeroSkillItem) i.next();
                if (slot.isActive() && slot.getSkill() != null) {
                    sb.append(slot.getSkill().getName()).append("、");
                }
            }
        }
        int index = sb.lastIndexOf("、");
        if (index >= 0) {
            sb.deleteCharAt(index);
        }
        return sb.toString();
    }

    /**
     * Applies the same filter as getSlotNames and returns the slot objects themselves in list
     * order; a null or empty list gives a new empty list.
     */
    public final List getFilledSlots() {
        List list = new ArrayList();
        boolean b = slots == null;
        if (!b) {
            b = slots.size() == 0;
        }
        if (false == b) {
            for (Iterator i = slots.iterator(); i.hasNext();) {
                HeroSkillItem slot = (HeroSkillItem) i.next();
                if (slot.isActive() && slot.getSkill() != null) {
                    list.add(slot);
                }
            }
        }
        return list;
    }

    public final boolean hasTimeLimit() {
        // Any positive id is a hero the slot holds; 0 (Officer.create()) means none.
        return id > 0l;
    }
}
