/*
 * Carries four unsigned 32-bit values on fields 10 to 40 and acts as its own protostuff schema,
 * with Java Externalizable support through delimited graph IO. itemId can be filled only by
 * decoding, while progress, limit and count also have setters that can be chained. Every getter
 * turns an unset field into 0, but writeTo leaves unset fields out, so 0 and absent differ in the
 * encoded form but not through the getters.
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
 * Progress of one stage reward: the item id, the progress, the limit and the count.
 */
public final class ProgressItem implements Message, Schema, Externalizable {

    /**
     * Schema object returned by getSchema and cachedSchema; mergeFrom and writeTo work on their
     * message argument, not on this instance.
     */
    static final ProgressItem SCHEMA = new ProgressItem();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Fields stay null until set or decoded, and a null field is left out of the encoded form.
     */
    private Integer itemId;
    private Integer progress;
    private Integer limit;
    private Integer count;

    public ProgressItem() {
    }

    public final Integer getItemId() {
        return itemId == null ? 0 : itemId;
    }

    public final Integer getProgress() {
        return progress == null ? 0 : progress;
    }

    /**
     * Setters return this, so setProgress(3).setLimit(10) can be chained and leaves count
     * untouched and still null.
     */
    public final ProgressItem setProgress(Integer progress) {
        this.progress = progress;
        return this;
    }

    public final Integer getLimit() {
        return limit == null ? 0 : limit;
    }

    public final ProgressItem setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public final Integer getCount() {
        return count == null ? 0 : count;
    }

    public final ProgressItem setCount(Integer count) {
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
        return new ProgressItem();
    }

    public final Class typeClass() {
        return ProgressItem.class;
    }

    public final String messageName() {
        return ProgressItem.class.getSimpleName();
    }

    public final String messageFullName() {
        return ProgressItem.class.getName();
    }

    /**
     * Returns true for any message; no field is required.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ProgressItem instance = (ProgressItem) message;
        // Loops until readFieldNumber returns 0, and a number seen twice overwrites the earlier
        // value. Values are read as unsigned 32-bit into an int, so one above 2147483647 arrives
        // negative.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.itemId = input.readUInt32();
                    break;
                case 20:
                    instance.progress = input.readUInt32();
                    break;
                case 30:
                    instance.limit = input.readUInt32();
                    break;
                case 40:
                    instance.count = input.readUInt32();
                    break;
                // Unknown numbers go to handleUnknownField, so decoding can continue past them.
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes only non-null fields, in number order: with itemId 5 and progress 2 set, fields 10
     * and 20 are written and 30 and 40 are absent.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        ProgressItem instance = (ProgressItem) message;
        if (instance.itemId != null) {
            output.writeUInt32(10, instance.itemId, false);
        }
        if (instance.progress != null) {
            output.writeUInt32(20, instance.progress, false);
        }
        if (instance.limit != null) {
            output.writeUInt32(30, instance.limit, false);
        }
        if (instance.count != null) {
            output.writeUInt32(40, instance.count, false);
        }
    }

    /**
     * The name is the number as decimal text; getFieldNumber throws NumberFormatException for
     * anything else.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
