/*
 * Pairs an effect type (field 10) with a value (field 20), both unsigned 32-bit, and is its own
 * protostuff schema through SCHEMA. The class has no setters, so the fields are filled only by
 * mergeFrom. mergeFrom reads until field number 0, overwrites a field that repeats and skips
 * unknown numbers. writeTo emits only the fields that were read. Java serialization is delegated
 * to the same schema through GraphIOUtil.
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
 * One effect of a building: its type (a BuildingEffect number) and its value.
 */
public final class BuildingEffectInfo implements Message, Schema, Externalizable {

    static final BuildingEffectInfo SCHEMA = new BuildingEffectInfo();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer type;
    private Integer value;

    public BuildingEffectInfo() {
    }

    /**
     * Unboxes to a primitive int and gives 0 when the type was not read; 0 matches none of the
     * BuildingEffect numbers, which run from 1 to 8.
     */
    public final int getType() {
        return type == null ? 0 : type.intValue();
    }

    /**
     * An absent value reads as 0; a wire value of 2^31 or more comes out negative.
     */
    public final int getValue() {
        return value == null ? 0 : value.intValue();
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
        return new BuildingEffectInfo();
    }

    public final Class typeClass() {
        return BuildingEffectInfo.class;
    }

    public final String messageName() {
        return BuildingEffectInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return BuildingEffectInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        BuildingEffectInfo instance = (BuildingEffectInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Stored as the raw number, not mapped to BuildingEffect, so numbers outside 1
                    // to 8 are kept as read.
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    instance.value = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        BuildingEffectInfo instance = (BuildingEffectInfo) message;
        if (instance.type != null) {
            // Only non-null fields are written, so an entry decoded without field 20 re-encodes
            // without it.
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.value != null) {
            output.writeUInt32(20, instance.value, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
