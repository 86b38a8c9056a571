/*
 * Encodes and decodes with protostuff a record made of one nested Pair, three repeated uint32 id
 * lists (fields 20, 30 and 90), scalar ids and counts, a string and a repeated DetailInfo list
 * (field 110), numbered in steps of ten. Getters turn absent values into 0, an empty string or a
 * fresh empty list, while hasData and hasArmy tell absence apart from zero. addElder, removeElder
 * and setLeader edit activeIds in place, and the shared SCHEMA instance runs writeTo and mergeFrom
 * on whatever message it is given.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Info of a city's bag: its data pair, the ids that are unlocked and the ids that are active, the
 * city and its owner, and the army stationed there. For a guild (its city id): the elders are its
 * active ids and the chief its owner; its level, its members' ids, the most members it takes and
 * the applications to join it (DetailInfo: the player's id as primary, the time as timestamp).
 */
public final class ShopRule implements Message, Schema, Externalizable {

    static final ShopRule SCHEMA = new ShopRule();

    /**
     * Each field stays null until it is set or read, and writeTo emits only non-null fields, so
     * absence survives a round trip.
     */
    private Pair data;
    /**
     * Elements must be Integer, because writeTo casts each non-null element to Integer when
     * writing.
     */
    private List unlockedIds;
    private List activeIds;
    private Integer cityId;
    private Integer userId;
    private Long armyId;
    private String name;
    private Integer level;
    private List memberIds;
    private Integer maxMember;
    private List applies;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasData() {
        return data != null;
    }

    public final Pair getData() {
        // A new, unstored Pair when absent.
        return data == null ? new Pair() : data;
    }

    public final ShopRule setData(Pair data) {
        this.data = data;
        return this;
    }

    public final int getCityId() {
        // A missing city id and a stored 0 both give 0, and no has-method exists to tell them
        // apart.
        return cityId == null ? 0 : cityId;
    }

    public final ShopRule setCityId(Integer cityId) {
        this.cityId = cityId;
        return this;
    }

    public final int getUserId() {
        return userId == null ? 0 : userId;
    }

    public final ShopRule setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public final long getArmyId() {
        return armyId == null ? 0L : armyId;
    }

    public final ShopRule setArmyId(Long armyId) {
        this.armyId = armyId;
        return this;
    }

    /**
     * The name of the guild that holds the city; empty when absent.
     */
    public final String getName() {
        return name == null ? "" : name;
    }

    public final boolean isEntryUnlocked(int id) {
        // Boxing with Integer.valueOf makes contains compare by value. Returns false when the list
        // was never created.
        return unlockedIds != null && unlockedIds.contains(Integer.valueOf(id));
    }

    public final boolean isEntryActive(int id) {
        return activeIds != null && activeIds.contains(Integer.valueOf(id));
    }

    public final int getLevel() {
        return level == null ? 0 : level;
    }

    /**
     * The guild's members (Integer ids); empty when absent.
     */
    public final List getMemberIds() {
        // When absent, the fresh list is not stored, so a member added through it is lost and
        // getMemberCount still reports 0.
        return memberIds == null ? new ArrayList() : memberIds;
    }

    public final int getMemberCount() {
        // Counts elements as stored, repeats included: reading field 90 with ids 4, 4 and 9 gives
        // 3.
        return memberIds == null ? 0 : memberIds.size();
    }

    public final int getMaxMember() {
        return maxMember == null ? 0 : maxMember;
    }

    /**
     * The applications to join the guild (DetailInfo); empty when absent.
     */
    public final List getApplies() {
        return applies == null ? new ArrayList() : applies;
    }

    public final void addElder(int id) {
        if (activeIds == null) {
            activeIds = new ArrayList();
        }
        // The contains check keeps an id from being added twice here, so addElder(7) called twice
        // leaves one 7. Lists filled by mergeFrom can still hold repeats.
        if (!activeIds.contains(Integer.valueOf(id))) {
            activeIds.add(Integer.valueOf(id));
        }
    }

    public final void removeElder(int id) {
        if (activeIds != null) {
            // Boxing selects List.remove(Object), which drops the first element equal to id rather
            // than the element at index id. For [5, 2], removeElder(2) leaves [5]. Nothing happens
            // when the list is absent or lacks the id.
            activeIds.remove(Integer.valueOf(id));
        }
    }

    /**
     * The chief becomes the owner; a chief is no elder.
     */
    public final void setLeader(int id) {
        userId = Integer.valueOf(id);
        // memberIds is left untouched. If the id was read twice into activeIds, one copy stays,
        // since remove drops only the first match.
        removeElder(id);
    }

    /**
     * True when an army is stationed in the city.
     */
    public final boolean hasArmy() {
        // Tests the field itself, so a stored army id of 0 still counts, while getArmyId returns 0
        // either way.
        return armyId != null;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ShopRule m = (ShopRule) obj;
        if (m.data != null) {
            // The false flag marks a single field, whereas the list fields below pass true.
            output.writeObject(10, m.data, Pair.getSchema(), false);
        }
        if (m.unlockedIds != null) {
            for (Object o : m.unlockedIds) {
                if (o != null) {
                    // Each id goes out as its own field-20 entry, and mergeFrom appends them back
                    // in the same order.
                    output.writeUInt32(20, ((Integer) o).intValue(), true);
                }
            }
        }
        if (m.activeIds != null) {
            for (Object o : m.activeIds) {
                if (o != null) {
                    output.writeUInt32(30, ((Integer) o).intValue(), true);
                }
            }
        }
        if (m.cityId != null) {
            output.writeUInt32(40, m.cityId.intValue(), false);
        }
        if (m.userId != null) {
            output.writeUInt32(50, m.userId.intValue(), false);
        }
        if (m.armyId != null) {
            output.writeUInt64(60, m.armyId.longValue(), false);
        }
        if (m.name != null) {
            output.writeString(70, m.name, false);
        }
        if (m.level != null) {
            output.writeUInt32(80, m.level.intValue(), false);
        }
        if (m.memberIds != null) {
            for (Object o : m.memberIds) {
                if (o != null) {
                    output.writeUInt32(90, ((Integer) o).intValue(), true);
                }
            }
        }
        if (m.maxMember != null) {
            output.writeUInt32(100, m.maxMember.intValue(), false);
        }
        if (m.applies != null) {
            for (Object o : m.applies) {
                if (o != null) {
                    // Each application is written as a separate repeated nested message through
                    // DetailInfo's schema.
                    output.writeObject(110, o, DetailInfo.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ShopRule m = (ShopRule) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Passing the current data lets a second field-10 occurrence merge into the
                    // first Pair instead of replacing it.
                    m.data = input.mergeObject(m.data, Pair.getSchema());
                    break;
                case 20:
                    if (m.unlockedIds == null) {
                        m.unlockedIds = new ArrayList();
                    }
                    // Repeated fields append, so calling mergeFrom twice on one message doubles
                    // the list, while scalars such as cityId keep the last value read.
                    m.unlockedIds.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 30:
                    if (m.activeIds == null) {
                        m.activeIds = new ArrayList();
                    }
                    m.activeIds.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 40:
                    m.cityId = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.userId = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    // Boxed so that presence stays visible to hasArmy after reading.
                    m.armyId = Long.valueOf(input.readUInt64());
                    break;
                case 70:
                    m.name = input.readString();
                    break;
                case 80:
                    m.level = Integer.valueOf(input.readUInt32());
                    break;
                case 90:
                    if (m.memberIds == null) {
                        m.memberIds = new ArrayList();
                    }
                    m.memberIds.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 100:
                    m.maxMember = Integer.valueOf(input.readUInt32());
                    break;
                case 110:
                    if (m.applies == null) {
                        m.applies = new ArrayList();
                    }
                    // Each application is read into a new DetailInfo and appended, never merged
                    // into an earlier one.
                    m.applies.add(input.mergeObject(null, DetailInfo.getSchema()));
                    break;
                default:
                    // Field numbers not listed above are passed back to the input to skip, so such
                    // streams still decode.
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return ShopRule.class.getName();
    }

    @Override
    public final String messageName() {
        return ShopRule.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ShopRule.class;
    }

    @Override
    public final Object newMessage() {
        return new ShopRule();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so any message, even an empty one, counts as complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        // Names are just the decimal field numbers: getFieldNumber("70") gives 70, and a
        // non-numeric name throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes a length-delimited protostuff graph of this message with this instance as its own
        // schema, and readExternal reads that form back by merging into this.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
