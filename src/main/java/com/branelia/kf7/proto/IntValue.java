/*
 * Wraps one optional unsigned 32-bit integer under tag 10 and implements its own protostuff
 * schema, so writeTo, mergeFrom and the Externalizable hooks all work on that single field.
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

public final class IntValue implements Message, Schema, Externalizable {
    static final IntValue SCHEMA;
    private Integer value;

    static  {
        SCHEMA = new IntValue();
    }

    /**
     * Externalizable requires this public no-argument constructor.
     */
    public IntValue() {
    }

    public final Schema cachedSchema() {
        return IntValue.SCHEMA;
    }

    /**
     * The name is just the tag number as text, e.g. 10 becomes "10".
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Loops until tag 0. A repeated tag 10 leaves the last value, and any other tag goes to
     * handleUnknownField.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        IntValue message = (IntValue) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    message.value = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return IntValue.class.getName();
    }

    public final String messageName() {
        return IntValue.class.getSimpleName();
    }

    public final Object newMessage() {
        return new IntValue();
    }

    /**
     * If the stream carries no tag 10, value keeps whatever it held before.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return IntValue.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * Writes nothing when value is null, so an empty IntValue serializes to an empty message.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        IntValue message = (IntValue) obj;
        if (message.value != null) {
            output.writeUInt32(10, message.value.intValue(), false);
        }
    }

    public final IntValue setValue(Integer value) {
        this.value = value;
        return this;
    }
}
