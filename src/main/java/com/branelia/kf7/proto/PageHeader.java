/*
 * Holds two optional uint32 values, kind under tag 10 and index under tag 20, and serves as its
 * own protostuff schema. The class has no setters, so values arrive only by decoding through
 * mergeFrom, directly or via readExternal. writeTo emits whichever of the two is set, in tag
 * order.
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
 * Reference of an entry: its kind and index. Both getters return null when the field is absent.
 */
public final class PageHeader implements Message, Schema, Externalizable {

    static final PageHeader SCHEMA = new PageHeader();

    /**
     * Returns the raw Schema type, so callers get no generic type check on the message class.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer kind;
    private Integer index;

    public PageHeader() {
    }

    public final Integer getKind() {
        return kind;
    }

    public final Integer getIndex() {
        return index;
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
        return new PageHeader();
    }

    public final Class typeClass() {
        return PageHeader.class;
    }

    public final String messageName() {
        return PageHeader.class.getSimpleName();
    }

    public final String messageFullName() {
        return PageHeader.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        PageHeader instance = (PageHeader) message;
        // Ends on tag 0. Each known tag overwrites the prior value, and unknown tags are skipped
        // through handleUnknownField.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.kind = input.readUInt32();
                    break;
                case 20:
                    instance.index = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        PageHeader instance = (PageHeader) message;
        // An unset field is omitted rather than written as 0, so a decoded copy keeps it null.
        if (instance.kind != null) {
            output.writeUInt32(10, instance.kind, false);
        }
        if (instance.index != null) {
            output.writeUInt32(20, instance.index, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * Field names are the tag numbers in decimal: "20" gives 20, and anything that is not a number
     * throws NumberFormatException.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
