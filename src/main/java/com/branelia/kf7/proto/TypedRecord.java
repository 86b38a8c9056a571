/*
 * Carries an optional Category enum under tag 10, unsigned 32-bit count and extra under tags 20
 * and 40, and an unsigned 64-bit total under tag 30, with the class serving as its own protostuff
 * schema. writeTo writes each non-null field in tag order and turns the enum into its number.
 * mergeFrom reads tags in any order, maps the enum back through Category.fromNumber and keeps the
 * last value seen per tag. writeExternal and readExternal pass this object to GraphIOUtil as
 * message and schema for length-prefixed Java serialization.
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

public final class TypedRecord implements Message, Schema, Externalizable {
    static final TypedRecord SCHEMA;
    private Category kind;
    private Integer count;
    private Long total;
    private Integer extra;

    static  {
        SCHEMA = new TypedRecord();
    }

    /**
     * Externalizable requires this public no-argument constructor.
     */
    public TypedRecord() {
    }

    public final Schema cachedSchema() {
        return TypedRecord.SCHEMA;
    }

    /**
     * Field names are the tag numbers as text, e.g. 40 becomes "40".
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * No required fields are checked, so a record with every field null is still accepted.
     */
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Loops until readFieldNumber returns 0, and any tag outside 10, 20, 30 and 40 goes to
     * handleUnknownField.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        TypedRecord message = (TypedRecord) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    message.kind = Category.fromNumber(input.readEnum());
                    break;
                case 20:
                    message.count = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    // Tag 30 is read as 64-bit, matching writeUInt64 in writeTo; wire values above
                    // 9223372036854775807 come back negative.
                    message.total = Long.valueOf(input.readUInt64());
                    break;
                case 40:
                    message.extra = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return TypedRecord.class.getName();
    }

    public final String messageName() {
        return TypedRecord.class.getSimpleName();
    }

    public final Object newMessage() {
        return new TypedRecord();
    }

    /**
     * Merges into this instance, so fields absent from the stream keep their current values.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return TypedRecord.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * Null fields are omitted, so a record with only kind and extra set writes tags 10 and 40 and
     * reads back with count and total null.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        TypedRecord message = (TypedRecord) obj;
        if (message.kind != null) {
            // Writes the enum's number field; mergeFrom maps it back with Category.fromNumber.
            output.writeEnum(10, message.kind.number, false);
        }

        if (message.count != null) {
            output.writeUInt32(20, message.count.intValue(), false);
        }

        if (message.total != null) {
            output.writeUInt64(30, message.total.longValue(), false);
        }

        if (message.extra != null) {
            output.writeUInt32(40, message.extra.intValue(), false);
        }
    }

    public final TypedRecord setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final TypedRecord setExtra(Integer extra) {
        this.extra = extra;
        return this;
    }

    public final TypedRecord setKind(Category kind) {
        this.kind = kind;
        return this;
    }

    public final TypedRecord setTotal(Long total) {
        this.total = total;
        return this;
    }
}
