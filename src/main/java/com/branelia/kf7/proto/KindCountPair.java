/*
 * Pairs an optional RankType enum under tag 10 with two optional unsigned 32-bit integers, count
 * under tag 20 and extra under tag 30, and serves as its own protostuff schema. On write the enum
 * travels as its number field; on read, RankType.fromNumber turns it back into a RankType. writeTo
 * emits only non-null fields in tag order, and mergeFrom overwrites each field with the last value
 * seen.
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

public final class KindCountPair implements Message, Schema, Externalizable {
    /**
     * One shared instance is returned by cachedSchema. The Schema methods act on their obj
     * argument, so this instance's own fields are not involved.
     */
    static final KindCountPair SCHEMA;
    private RankType kind;
    private Integer count;
    private Integer extra;

    static  {
        SCHEMA = new KindCountPair();
    }

    /**
     * Externalizable creates the object through this public no-argument constructor before
     * readExternal.
     */
    public KindCountPair() {
    }

    public final Schema cachedSchema() {
        return KindCountPair.SCHEMA;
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
     * Reads until readFieldNumber returns 0, and unknown tags go to handleUnknownField.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        KindCountPair message = (KindCountPair) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    // The enum number read from the wire is mapped through RankType.fromNumber,
                    // and whatever that returns is stored as is.
                    message.kind = RankType.fromNumber(input.readEnum());
                    break;
                case 20:
                    message.count = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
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
        return KindCountPair.class.getName();
    }

    public final String messageName() {
        return KindCountPair.class.getSimpleName();
    }

    public final Object newMessage() {
        return new KindCountPair();
    }

    /**
     * Merges into this instance, so fields absent from the stream keep their current values.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return KindCountPair.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    public final void writeTo(Output output, Object obj) throws IOException {
        KindCountPair message = (KindCountPair) obj;
        if (message.kind != null) {
            // Writes the enum's number field, which mergeFrom turns back into a RankType through
            // fromNumber.
            output.writeEnum(10, message.kind.number, false);
        }

        if (message.count != null) {
            output.writeUInt32(20, message.count.intValue(), false);
        }

        if (message.extra != null) {
            output.writeUInt32(30, message.extra.intValue(), false);
        }
    }

    public final KindCountPair setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final KindCountPair setExtra(Integer extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * KindCountPair().setKind(k).setCount(3).
     */
    public final KindCountPair setKind(RankType kind) {
        this.kind = kind;
        return this;
    }
}
