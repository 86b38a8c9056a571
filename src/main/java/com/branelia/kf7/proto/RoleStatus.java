/*
 * Carries one status entry as three optional unsigned 32-bit fields (10 type, 20 end time, 30
 * value) and serves as its own protostuff schema. RoleStore writes these entries as its repeated
 * field 110 and reads each one into a fresh object through this schema. A null field is left out
 * of the output. mergeFrom overwrites each field it meets, so the last occurrence of a number
 * wins. statusValue has a getter but no setter, so within this class only mergeFrom assigns it.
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
 * One timed status of a role: its type (a RoleStatusType number), end time in seconds and value.
 */
public final class RoleStatus implements Message, Schema, Externalizable {

    static final RoleStatus SCHEMA = new RoleStatus();

    private Integer type;
    private Integer endTime;
    private Integer statusValue;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Returns 0 for an unset type, and 0 matches neither RoleStatusType constant (1 and 2).
     */
    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final RoleStatus setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Like the other getters, this one boxes a 0 default, so the result is never null even though
     * the return type is Integer.
     */
    public final Integer getEndTime() {
        return endTime == null ? 0 : endTime;
    }

    public final RoleStatus setEndTime(Integer endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Because there is no setter, a status built in code writes no field 30; only a decoded status
     * can carry a value.
     */
    public final Integer getStatusValue() {
        return statusValue == null ? 0 : statusValue;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleStatus m = (RoleStatus) obj;
        if (m.type != null) {
            output.writeUInt32(10, m.type.intValue(), false);
        }
        if (m.endTime != null) {
            output.writeUInt32(20, m.endTime.intValue(), false);
        }
        if (m.statusValue != null) {
            output.writeUInt32(30, m.statusValue.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleStatus m = (RoleStatus) obj;
        // The loop runs until readFieldNumber returns 0; each case boxes the value it reads, so
        // the field becomes non-null and writeTo will emit it again.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.endTime = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.statusValue = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Field numbers other than 10, 20 and 30 are skipped by the input rather than
                    // failing the read.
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
        return RoleStatus.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleStatus.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleStatus.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleStatus();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // All three fields are optional, so this check always passes.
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
        // Frames the protostuff encoding with a length prefix inside the Java serialization
        // stream; readExternal merges the same framing back into this object.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
