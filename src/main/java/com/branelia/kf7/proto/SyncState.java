/*
 * Holds a state message of numeric values, a name string, one Detail2 and three repeated
 * sub-message lists, and acts as its own protostuff Schema. writeTo emits set fields in ascending
 * number order, starting at 20, and writes each list element as a separate occurrence of its
 * list's number. mergeFrom reads the same numbers back, merging into the existing Detail2 and
 * appending list entries. delta and bonus are the only fields using the signed 32-bit encoding,
 * and each side must keep the same encoding per number. Getters replace unset values with 0, "" or
 * new unstored empty objects.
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
import java.util.Iterator;
import java.util.List;

public final class SyncState implements Message, Schema, Externalizable {

    /**
     * Shared instance returned by schema() and cachedSchema() as the Schema for every SyncState.
     */
    static final SyncState schema = new SyncState();

    /**
     * Null in any field means "absent": writeTo skips it and mergeFrom leaves it null unless its
     * number appears.
     */
    private Long timestamp;
    private Integer level;
    private Integer delta;
    private Integer bonus;
    private Long expireTime;
    private Integer flags;
    private String name;

    private Detail2 detail;

    /**
     * Element types per list are heroes EntryInfo, items BuildingEffectInfo and buildings
     * BuildingStatusInfo; writeTo casts to these, so other types throw ClassCastException.
     */
    private List heroes;
    private List items;
    private List buildings;

    public SyncState() {
    }

    public Long getTimestamp() {
        // Numeric getters map unset to 0, so a stored 0 and an absent value look the same.
        return (timestamp == null) ? 0 : timestamp;
    }

    public Integer getLevel() {
        return (level == null) ? 0 : level;
    }

    public Integer getDelta() {
        return (delta == null) ? 0 : delta;
    }

    public Integer getBonus() {
        return (bonus == null) ? 0 : bonus;
    }

    public Long getExpireTime() {
        return (expireTime == null) ? 0 : expireTime;
    }

    public Integer getFlags() {
        return (flags == null) ? 0 : flags;
    }

    public String getName() {
        // An unset name reads as the empty string.
        return name == null ? "" : name;
    }

    public Detail2 getDetail() {
        // The fallback Detail2 is created on each call and not stored, so changes to it are not
        // kept.
        return (detail == null) ? new Detail2() : detail;
    }

    public List getHeroes() {
        // Each fallback list is new per call and not stored; additions to it do not reach the
        // message.
        return (heroes == null) ? new ArrayList() : heroes;
    }

    public List getItems() {
        return (items == null) ? new ArrayList() : items;
    }

    public List getBuildings() {
        return (buildings == null) ? new ArrayList() : buildings;
    }

    // <editor-fold defaultstate="collapsed" desc="Schema Methods">
    public static Schema schema() {
        return schema;
    }

    public Schema cachedSchema() {
        return schema;
    }

    public Object newMessage() {
        return new SyncState();
    }

    public Class typeClass() {
        return SyncState.class;
    }

    public String messageName() {
        return SyncState.class.getSimpleName();
    }

    public String messageFullName() {
        return SyncState.class.getName();
    }

    public boolean isInitialized(Object message) {
        return true;
    }

    public String getFieldName(int number) {
        // Field names are decimal field numbers, for example "120" for name; getFieldNumber throws
        // NumberFormatException for other text.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Only set fields are written, in ascending number order; every number and encoding here must
     * match its case in mergeFrom.
     */
    public void writeTo(Output output, Object message) throws IOException {
        SyncState state = (SyncState) message;

        if (state.timestamp != null)
            output.writeUInt64(20, state.timestamp, false);

        if (state.level != null)
            output.writeUInt32(30, state.level, false);

        if (state.delta != null)
            output.writeInt32(80, state.delta, false);

        if (state.bonus != null)
            output.writeInt32(90, state.bonus, false);

        if (state.expireTime != null)
            output.writeUInt64(100, state.expireTime, false);

        if (state.flags != null)
            output.writeUInt32(110, state.flags, false);

        if (state.name != null)
            output.writeString(120, state.name, false);

        if (state.detail != null) {
            output.writeObject(140, state.detail, Detail2.getSchema(), false);
        }

        if (state.heroes != null) {
            // Each non-null element becomes a separate field-200 entry with repeated set to true,
            // and nulls are skipped, so [a, null, b] reads back as [a, b].
            for (Iterator i = state.heroes.iterator(); i.hasNext();) {
                EntryInfo entryInfo = (EntryInfo) i.next();

                if (entryInfo != null)
                    output.writeObject(200, entryInfo, EntryInfo.getSchema(),
                            true);
            }
        }

        if (state.items != null) {
            for (Iterator i = state.items.iterator(); i.hasNext();) {
                BuildingEffectInfo entryInfo = (BuildingEffectInfo) i.next();

                if (entryInfo != null)
                    output.writeObject(210, entryInfo, BuildingEffectInfo
                            .getSchema(), true);
            }
        }

        if (state.buildings != null) {
            for (Iterator i = state.buildings.iterator(); i.hasNext();) {
                BuildingStatusInfo entryInfo = (BuildingStatusInfo) i.next();

                if (entryInfo != null)
                    output.writeObject(220, entryInfo, BuildingStatusInfo
                            .getSchema(), true);
            }
        }
    }

    public void mergeFrom(Input input, Object message) throws IOException {
        SyncState state = (SyncState) message;
        // Reads until readFieldNumber returns 0 at the end of the message; scalar fields keep the
        // last value seen.
        for (int number = input.readFieldNumber(this);; number = input
                .readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 20:
                    state.timestamp = input.readUInt64();
                    break;

                case 30:
                    state.level = input.readUInt32();
                    break;

                case 80:
                    state.delta = input.readInt32();
                    break;

                case 90:
                    state.bonus = input.readInt32();
                    break;

                case 100:
                    state.expireTime = input.readUInt64();
                    break;

                case 110:
                    state.flags = input.readUInt32();
                    break;

                case 120:
                    state.name = input.readString();
                    break;

                case 140:
                    // Merging into the current detail means repeated field-140 entries combine
                    // into one Detail2.
                    state.detail = input.mergeObject(state.detail, Detail2
                            .getSchema());
                    break;

                case 200:
                    // Each list is created when its first entry arrives and is appended to in wire
                    // order, so lists without entries stay null.
                    if (state.heroes == null)
                        state.heroes = new ArrayList();

                    state.heroes.add(input.mergeObject(null, EntryInfo
                            .getSchema()));
                    break;
                case 210:
                    if (state.items == null)
                        state.items = new ArrayList();

                    state.items.add(input.mergeObject(null, BuildingEffectInfo
                            .getSchema()));
                    break;
                case 220:
                    if (state.buildings == null)
                        state.buildings = new ArrayList();

                    state.buildings.add(input.mergeObject(null,
                            BuildingStatusInfo.getSchema()));
                    break;
                default:
                    // Unknown field numbers go to handleUnknownField instead of ending the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Java Serialization">
    public void readExternal(ObjectInput in) throws IOException {
        // Reads this instance back from the length-delimited graph data that writeExternal writes.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    // </editor-fold>
}
