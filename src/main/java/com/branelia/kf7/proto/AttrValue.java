/*
 * Holds one attribute as an optional type and value pair and reads and writes it in protostuff
 * format, acting as message, schema and Externalizable at once. Tag 10 carries the type and tag 20
 * the value, and writeTo and mergeFrom must use the same numbers. A null field means unset: it is
 * omitted on write and reported as 0 by its getter.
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
 * One attribute of a holder's primary list: its type (an AttrType number) and its value.
 */
public final class AttrValue implements Message, Schema, Externalizable {

    /**
     * Single shared instance used as the schema; serialization always works on the object
     * argument, never on this instance's fields.
     */
    static final AttrValue SCHEMA = new AttrValue();

    private Integer type;
    private Integer value;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final int getType() {
        // Unset and 0 look the same here; AttrType has no constant for 0, so its valueOf returns
        // null for this result.
        return type == null ? 0 : type;
    }

    public final AttrValue setType(Integer type) {
        this.type = type;
        return this;
    }

    public final int getValue() {
        return value == null ? 0 : value;
    }

    public final AttrValue setValue(Integer value) {
        this.value = value;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        AttrValue m = (AttrValue) obj;
        if (m.type != null) {
            output.writeUInt32(10, m.type.intValue(), false);
        }
        if (m.value != null) {
            output.writeUInt32(20, m.value.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        AttrValue m = (AttrValue) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.value = Integer.valueOf(input.readUInt32());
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
        return AttrValue.class.getName();
    }

    @Override
    public final String messageName() {
        return AttrValue.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return AttrValue.class;
    }

    @Override
    public final Object newMessage() {
        return new AttrValue();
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

    /**
     * Delimited graph serialization with this object as its own schema; readExternal mirrors it on
     * the read side.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
