/*
 * Records an optional Status enum under tag 10, an optional unsigned 64-bit total under tag 20 and
 * an optional unsigned 32-bit count under tag 30, and acts as its own protostuff schema. Status
 * values are written by number and restored with Status.fromNumber. writeTo skips null fields and
 * writes the rest in tag order. mergeFrom accepts tags in any order, keeps the last value per tag
 * and passes unknown tags to handleUnknownField.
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

public final class KindTotalRecord implements Message, Schema, Externalizable {
    static final KindTotalRecord SCHEMA;
    private Status kind;
    private Long total;
    private Integer count;

    static  {
        SCHEMA = new KindTotalRecord();
    }

    /**
     * Externalizable needs this public no-argument constructor to create the object before
     * readExternal.
     */
    public KindTotalRecord() {
    }

    public final Schema cachedSchema() {
        return KindTotalRecord.SCHEMA;
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * A name that is not a decimal number throws NumberFormatException from Integer.parseInt.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    public final void mergeFrom(Input input, Object obj) throws IOException {
        KindTotalRecord message = (KindTotalRecord) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    // The number read by readEnum is mapped through Status.fromNumber, the inverse
                    // of writing kind.number in writeTo.
                    message.kind = Status.fromNumber(input.readEnum());
                    break;
                case 20:
                    // readUInt64 returns a signed long, so wire values above 9223372036854775807
                    // come back negative.
                    message.total = Long.valueOf(input.readUInt64());
                    break;
                case 30:
                    message.count = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return KindTotalRecord.class.getName();
    }

    public final String messageName() {
        return KindTotalRecord.class.getSimpleName();
    }

    public final Object newMessage() {
        return new KindTotalRecord();
    }

    /**
     * Merges into this instance, so fields missing from the stream keep their current values.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return KindTotalRecord.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * A record with only count set writes one tag-30 value and reads back with kind and total
     * null.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        KindTotalRecord message = (KindTotalRecord) obj;
        if (message.kind != null) {
            output.writeEnum(10, message.kind.number, false);
        }

        if (message.total != null) {
            output.writeUInt64(20, message.total.longValue(), false);
        }

        if (message.count != null) {
            output.writeUInt32(30, message.count.intValue(), false);
        }
    }

    public final KindTotalRecord setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final KindTotalRecord setKind(Status kind) {
        this.kind = kind;
        return this;
    }

    public final KindTotalRecord setTotal(Long total) {
        this.total = total;
        return this;
    }
}
