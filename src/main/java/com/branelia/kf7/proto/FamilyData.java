/*
 * Holds three optional unsigned 32-bit numbers under fields 10, 20 and 30 and serves as its own
 * protostuff schema. writeTo emits each one only when it is non-null, in that order. mergeFrom
 * sets whichever field it meets, a later occurrence overwriting an earlier one, until
 * readFieldNumber returns 0.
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

/**
 * One family event: its event type, sub type and timestamp in seconds.
 */
public final class FamilyData implements Message, Schema, Externalizable {

    static final FamilyData SCHEMA = new FamilyData();

    /**
     * eventType and subType have no setters, so only mergeFrom fills them.
     */
    private Integer eventType;
    private Integer subType;
    private Integer timestamp;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final Integer getEventType() {
        // An absent value reads as 0; only timestamp has a has-method, so for eventType and
        // subType an absent value and 0 look alike.
        return eventType == null ? 0 : eventType;
    }

    public final Integer getSubType() {
        return subType == null ? 0 : subType;
    }

    public final boolean hasTimestamp() {
        return timestamp != null;
    }

    public final Integer getTimestamp() {
        return timestamp == null ? 0 : timestamp;
    }

    /**
     * Setting null removes the timestamp, so writeTo skips field 30 and hasTimestamp returns
     * false.
     */
    public final FamilyData setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        FamilyData m = (FamilyData) obj;
        if (m.eventType != null) {
            output.writeUInt32(10, m.eventType.intValue(), false);
        }
        if (m.subType != null) {
            output.writeUInt32(20, m.subType.intValue(), false);
        }
        if (m.timestamp != null) {
            output.writeUInt32(30, m.timestamp.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        FamilyData m = (FamilyData) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Integer.valueOf boxes the value, so a field read with 0 still counts as
                    // present and is written again.
                    m.eventType = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.subType = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    // Seconds are stored as an int from readUInt32, so an unsigned value beyond
                    // Integer.MAX_VALUE comes back negative.
                    m.timestamp = Integer.valueOf(input.readUInt32());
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
        return FamilyData.class.getName();
    }

    @Override
    public final String messageName() {
        return FamilyData.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return FamilyData.class;
    }

    @Override
    public final Object newMessage() {
        return new FamilyData();
    }

    @Override
    public final boolean isInitialized(Object obj) {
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
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
