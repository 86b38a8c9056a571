/*
 * Carries one building status as four optional unsigned 32-bit fields and is its own protostuff
 * schema. mergeFrom fills the fields from numbers 10 to 40 until it reads field number 0, and
 * writeTo writes back only the fields that are set. The class has getters but no setters, so
 * within it only decoding assigns values. Each getter returns 0 for a field that was never
 * received.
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
 * One status of a building: its type (a BuildingStatus number), the start time in seconds, the
 * hourly rate and the base value.
 */
public final class BuildingStatusInfo implements Message, Schema, Externalizable {

    static final BuildingStatusInfo SCHEMA = new BuildingStatusInfo();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Boxed so that a field missing from the stream stays null and writeTo leaves it out again,
     * instead of writing it as 0.
     */
    private Integer type;
    private Integer startTime;
    private Integer rate;
    private Integer baseValue;

    public BuildingStatusInfo() {
    }

    /**
     * Returns the raw number, not a BuildingStatus. BuildingStatus.forNumber turns it into a
     * constant, or into null for an unknown number.
     */
    public final int getType() {
        return type == null ? 0 : type.intValue();
    }

    public final int getStartTime() {
        return startTime == null ? 0 : startTime.intValue();
    }

    public final int getRate() {
        return rate == null ? 0 : rate.intValue();
    }

    public final int getBaseValue() {
        return baseValue == null ? 0 : baseValue.intValue();
    }

    /**
     * Merges the length-delimited graph data written by writeExternal into this object. Fields
     * already set keep their values unless the stream carries them.
     */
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
        return new BuildingStatusInfo();
    }

    public final Class typeClass() {
        return BuildingStatusInfo.class;
    }

    public final String messageName() {
        return BuildingStatusInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return BuildingStatusInfo.class.getName();
    }

    /**
     * No field is required, so an instance with all four fields unset is still complete.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        BuildingStatusInfo instance = (BuildingStatusInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 returns an int that is boxed into the field. A later field 10 in
                    // the same stream overwrites the earlier one, so the last occurrence wins.
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    instance.startTime = input.readUInt32();
                    break;
                case 30:
                    instance.rate = input.readUInt32();
                    break;
                case 40:
                    instance.baseValue = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        BuildingStatusInfo instance = (BuildingStatusInfo) message;
        if (instance.type != null) {
            // The Integer is unboxed here, and this line is reached only when it is non-null.
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.startTime != null) {
            output.writeUInt32(20, instance.startTime, false);
        }
        if (instance.rate != null) {
            output.writeUInt32(30, instance.rate, false);
        }
        if (instance.baseValue != null) {
            output.writeUInt32(40, instance.baseValue, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
