/*
 * Pairs an optional unsigned 32-bit id (tag 10) with an optional count (tag 20) and serves as its
 * own protostuff schema through the shared SCHEMA instance, which Detail2 passes when it reads and
 * writes its list elements. Setters chain and store the boxed values; writeTo skips any that are
 * null, and mergeFrom fills them until readFieldNumber returns 0.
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
 * An id with a count, the element of a Detail2.
 */
public final class CountEntry implements Message, Schema, Externalizable {

    static final CountEntry SCHEMA = new CountEntry();

    /**
     * Returns the raw Schema type, so callers cast the objects it builds, as Detail2 does with the
     * result of mergeObject.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer id;
    private Integer count;

    public CountEntry() {
    }

    /**
     * Unboxes to a primitive int with 0 for an unset id, while getCount keeps the Integer return
     * type; both report 0 when the field is null.
     */
    public final int getId() {
        return id == null ? 0 : id.intValue();
    }

    public final Integer getCount() {
        return count == null ? 0 : count;
    }

    public final CountEntry setId(Integer id) {
        this.id = id;
        return this;
    }

    public final CountEntry setCount(Integer count) {
        this.count = count;
        return this;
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
        return new CountEntry();
    }

    public final Class typeClass() {
        return CountEntry.class;
    }

    public final String messageName() {
        return CountEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return CountEntry.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    /**
     * A repeated tag overwrites the earlier value, so a stream with id 4 and then id 9 leaves id
     * 9.
     */
    public final void mergeFrom(Input input, Object message) throws IOException {
        CountEntry instance = (CountEntry) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.id = input.readUInt32();
                    break;
                case 20:
                    instance.count = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        CountEntry instance = (CountEntry) message;
        if (instance.id != null) {
            output.writeUInt32(10, instance.id, false);
        }
        if (instance.count != null) {
            output.writeUInt32(20, instance.count, false);
        }
    }

    /**
     * Names are decimal tag numbers, so "20" maps to 20, and a name that is not a number throws
     * NumberFormatException.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
