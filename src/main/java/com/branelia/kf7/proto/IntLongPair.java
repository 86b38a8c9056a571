/*
 * Holds an optional unsigned 32-bit count under tag 10 and an optional unsigned 64-bit total under
 * tag 20, and is its own protostuff schema. writeTo emits only the non-null fields, in tag order.
 * mergeFrom overwrites each field with the last value read for its tag. Java serialization passes
 * through GraphIOUtil via writeExternal and readExternal.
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

public final class IntLongPair implements Message, Schema, Externalizable {
    static final IntLongPair SCHEMA;
    private Integer count;
    private Long total;

    static  {
        SCHEMA = new IntLongPair();
    }

    /**
     * Externalizable needs this public no-argument constructor to create the object before
     * readExternal.
     */
    public IntLongPair() {
    }

    public final Schema cachedSchema() {
        return IntLongPair.SCHEMA;
    }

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
     * Reads until tag 0. If tag 20 appears twice, the second value wins, and unknown tags go to
     * handleUnknownField.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        IntLongPair message = (IntLongPair) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    message.count = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    // readUInt64 returns a signed long, so wire values above 9223372036854775807
                    // come back negative.
                    message.total = Long.valueOf(input.readUInt64());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return IntLongPair.class.getName();
    }

    public final String messageName() {
        return IntLongPair.class.getSimpleName();
    }

    public final Object newMessage() {
        return new IntLongPair();
    }

    /**
     * Fields missing from the stream keep whatever this object already held.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return IntLongPair.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * Null fields are omitted, so a pair with only total set produces just a tag-20 value and
     * reads back with count null.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        IntLongPair message = (IntLongPair) obj;
        if (message.count != null) {
            output.writeUInt32(10, message.count.intValue(), false);
        }

        if (message.total != null) {
            output.writeUInt64(20, message.total.longValue(), false);
        }
    }

    public final IntLongPair setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final IntLongPair setTotal(Long total) {
        this.total = total;
        return this;
    }
}
