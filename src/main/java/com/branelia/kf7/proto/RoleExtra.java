/*
 * Holds a role's count as a protostuff message that is its own schema. writeTo emits field 10 as
 * uint32 when set, and mergeFrom reads it back, looping until the end marker. hasCount tells an
 * unset count from a stored 0, which getCount cannot do. writeExternal and readExternal send Java
 * serialization through the same methods.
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
 * Extra part of a role: its count.
 */
public final class RoleExtra implements Message, Schema, Externalizable {

    static final RoleExtra SCHEMA = new RoleExtra();

    /**
     * Null means unset; writeTo then omits field 10, and mergeFrom leaves it null if the field
     * never arrives.
     */
    private Integer count;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasCount() {
        return count != null;
    }

    public final Integer getCount() {
        // Returns 0 when unset; for example, a message decoded from empty input gives getCount() 0
        // and hasCount() false.
        return count == null ? 0 : count;
    }

    public final RoleExtra setCount(Integer count) {
        // setCount(null) clears the value, so hasCount turns false and nothing is written.
        this.count = count;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleExtra m = (RoleExtra) obj;
        if (m.count != null) {
            // The boxed count is unboxed with intValue and written in the same uint32 form that
            // mergeFrom reads back.
            output.writeUInt32(10, m.count.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleExtra m = (RoleExtra) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A repeated field 10 overwrites the earlier value instead of adding to it.
                    m.count = Integer.valueOf(input.readUInt32());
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
        return RoleExtra.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleExtra.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleExtra.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleExtra();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are decimal numbers, so this message's single field is named "10".
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Passes this as both message and schema, so Java serialization writes field 10 exactly as
        // writeTo does.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
