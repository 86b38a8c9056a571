/*
 * Describes one troop slot with seven numeric fields, an optional Vector2 and a repeated list of
 * CountEntry items, and is its own protostuff schema. Each field is a nullable wrapper so writeTo
 * can tell unset from zero. Only non-null fields are written, under numbers 10 through 90 in steps
 * of ten. mergeFrom reads fields until number 0, fills the wrappers and appends one CountEntry per
 * field 90 in stream order. The getters turn unset values into 0, a fresh Vector2 or a fresh empty
 * list, and none of these are stored back.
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
 * One troop slot: its id, times, priority, kind, group, the hero entry it carries and its arms.
 */
public final class BuildingSlotMsg implements Message, Schema, Externalizable {

    static final BuildingSlotMsg SCHEMA = new BuildingSlotMsg();

    /**
     * Nullable so that unset and 0 stay distinct on the wire. getId hides that difference by
     * returning 0L for both.
     */
    private Long id;
    private Long startTime;
    private Long endTime;
    private Integer priority;
    private Integer kind;
    /**
     * updateTime and groupId have no setters here. Within this class only mergeFrom assigns them.
     */
    private Long updateTime;
    private Integer groupId;
    private Vector2 extra;
    /**
     * Raw list of CountEntry objects. Null means no field 90 was sent or set, as hasItems reports.
     */
    private List items;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final long getId() {
        return id == null ? 0L : id;
    }

    public final BuildingSlotMsg setId(Long id) {
        this.id = id;
        return this;
    }

    public final long getStartTime() {
        return startTime == null ? 0L : startTime;
    }

    public final BuildingSlotMsg setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public final long getEndTime() {
        return endTime == null ? 0L : endTime;
    }

    public final BuildingSlotMsg setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public final int getPriority() {
        return priority == null ? 0 : priority;
    }

    public final BuildingSlotMsg setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public final int getKind() {
        return kind == null ? 0 : kind;
    }

    public final BuildingSlotMsg setKind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public final long getUpdateTime() {
        return updateTime == null ? 0L : updateTime;
    }

    public final int getGroupId() {
        return groupId == null ? 0 : groupId;
    }

    /**
     * Lets callers tell an absent extra from a present one, which getExtra cannot show because it
     * returns a Vector2 in both cases.
     */
    public final boolean hasExtra() {
        return extra != null;
    }

    public final Vector2 getExtra() {
        // A new, unstored Vector2 when absent.
        return extra == null ? new Vector2() : extra;
    }

    public final BuildingSlotMsg setExtra(Vector2 extra) {
        this.extra = extra;
        return this;
    }

    public final boolean hasItems() {
        return items != null;
    }

    /**
     * When items is null, the returned list is new and unstored, so adding to it does not change
     * the message. Use setItems to attach a list.
     */
    public final List getItems() {
        return items == null ? new ArrayList() : items;
    }

    public final BuildingSlotMsg setItems(List items) {
        this.items = items;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BuildingSlotMsg m = (BuildingSlotMsg) obj;
        if (m.id != null) {
            // A negative long is written as its unsigned 64-bit pattern. readUInt64 reads back the
            // same bits, so the value survives the round trip.
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.startTime != null) {
            output.writeUInt64(20, m.startTime.longValue(), false);
        }
        if (m.endTime != null) {
            output.writeUInt64(30, m.endTime.longValue(), false);
        }
        if (m.priority != null) {
            output.writeUInt32(40, m.priority.intValue(), false);
        }
        if (m.kind != null) {
            output.writeUInt32(50, m.kind.intValue(), false);
        }
        if (m.updateTime != null) {
            output.writeUInt64(60, m.updateTime.longValue(), false);
        }
        if (m.groupId != null) {
            output.writeUInt32(70, m.groupId.intValue(), false);
        }
        if (m.extra != null) {
            output.writeObject(80, m.extra, Vector2.getSchema(), false);
        }
        if (m.items != null) {
            // Each non-null element is written as its own field 90, flagged as repeated. Null
            // elements are skipped, so a list [a, null, b] reads back as [a, b].
            for (Object o : m.items) {
                if (o != null) {
                    output.writeObject(90, o, CountEntry.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BuildingSlotMsg m = (BuildingSlotMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.startTime = Long.valueOf(input.readUInt64());
                    break;
                case 30:
                    m.endTime = Long.valueOf(input.readUInt64());
                    break;
                case 40:
                    m.priority = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.kind = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.updateTime = Long.valueOf(input.readUInt64());
                    break;
                case 70:
                    m.groupId = Integer.valueOf(input.readUInt32());
                    break;
                case 80:
                    // Merges into an existing extra, so a repeated field 80 combines with the
                    // earlier one instead of replacing it.
                    m.extra = input.mergeObject(m.extra, Vector2.getSchema());
                    break;
                case 90:
                    // The list is created on the first field 90. If mergeFrom runs on a message
                    // that already has items, the new entries are appended after them.
                    if (m.items == null) {
                        m.items = new ArrayList();
                    }
                    // Passing null makes mergeObject build a fresh CountEntry for every
                    // occurrence, so entries are never merged with each other.
                    m.items.add(input.mergeObject(null, CountEntry.getSchema()));
                    break;
                default:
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
        return BuildingSlotMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return BuildingSlotMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BuildingSlotMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new BuildingSlotMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so any mix of set and unset fields counts as complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes a length prefix and then the message in protostuff's graph format. readExternal
        // reads the same framing and merges it into this object, so the two are used as a pair.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
