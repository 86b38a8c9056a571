/*
 * Carries an id, a building id, a maximum amount, two single BuildingStatusInfo values and a
 * repeated list of them, encoded with protostuff as fields 10 to 60 by the class acting as its own
 * Schema. mergeFrom reads tagged fields until field 0, merging the two single nested values into
 * what is already there and appending each field-60 entry as a new object. writeTo emits the
 * non-null fields in the same order. The getters never return null: absent numbers read as 0 and
 * absent objects as fresh empty instances, while the has methods tell whether a field was actually
 * set.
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
 * Nested message of SyncState, ReportEnvelope and BattleUnit. One building slot: its id, the building in it, the most it holds, the increase and rate statuses, and all its statuses.
 */
public final class EntryInfo implements Message, Schema, Externalizable {

    static final EntryInfo SCHEMA = new EntryInfo();

    private Integer id;
    private Integer buildingId;
    private Integer maxAmount;
    private BuildingStatusInfo increase;
    private BuildingStatusInfo rate;
    private List statuses;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public EntryInfo() {
    }

    /**
     * An unset id and an id of 0 both return 0, and there is no hasId to tell them apart.
     */
    public final int getId() {
        return id == null ? 0 : id;
    }

    public final int getBuildingId() {
        return buildingId == null ? 0 : buildingId;
    }

    public final int getMaxAmount() {
        return maxAmount == null ? 0 : maxAmount;
    }

    public final boolean hasIncrease() {
        return increase != null;
    }

    /**
     * The default instance is created on each call and not stored, so changes made to it are lost;
     * check hasIncrease before editing.
     */
    public final BuildingStatusInfo getIncrease() {
        return increase == null ? new BuildingStatusInfo() : increase;
    }

    public final boolean hasRate() {
        return rate != null;
    }

    public final BuildingStatusInfo getRate() {
        return rate == null ? new BuildingStatusInfo() : rate;
    }

    public final boolean hasStatuses() {
        return statuses != null;
    }

    /**
     * When statuses is set, the live list is returned and edits change this message; when it is
     * unset, each call gives a new empty list that is not kept.
     */
    public final List getStatuses() {
        return statuses == null ? new ArrayList() : statuses;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new EntryInfo();
    }

    public final Class typeClass() {
        return EntryInfo.class;
    }

    public final String messageName() {
        return EntryInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return EntryInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        EntryInfo m = (EntryInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.buildingId = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.maxAmount = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    // Passing the existing increase makes a second field 40 merge into the same
                    // object instead of replacing it; rate at field 50 works the same way.
                    m.increase = input.mergeObject(m.increase, BuildingStatusInfo.getSchema());
                    break;
                case 50:
                    m.rate = input.mergeObject(m.rate, BuildingStatusInfo.getSchema());
                    break;
                case 60:
                    if (m.statuses == null) {
                        m.statuses = new ArrayList();
                    }
                    // Passing null makes mergeObject build a new BuildingStatusInfo for each
                    // entry, so every occurrence of field 60 adds one element, in stream order.
                    m.statuses.add(input.mergeObject(null, BuildingStatusInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        EntryInfo m = (EntryInfo) message;
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.buildingId != null) {
            output.writeUInt32(20, m.buildingId.intValue(), false);
        }
        if (m.maxAmount != null) {
            output.writeUInt32(30, m.maxAmount.intValue(), false);
        }
        if (m.increase != null) {
            output.writeObject(40, m.increase, BuildingStatusInfo.getSchema(), false);
        }
        if (m.rate != null) {
            output.writeObject(50, m.rate, BuildingStatusInfo.getSchema(), false);
        }
        if (m.statuses != null) {
            for (Object o : m.statuses) {
                if (o != null) {
                    // true flags a repeated field, and null elements are skipped, so a list [a,
                    // null, b] is written as two entries and reads back as two.
                    output.writeObject(60, o, BuildingStatusInfo.getSchema(), true);
                }
            }
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
