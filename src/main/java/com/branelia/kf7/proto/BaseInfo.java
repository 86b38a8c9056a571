/*
 * Carries a user id, a type and a long id under tags 10, 20 and 30 and converts them to and from
 * protostuff format. Values are set through chained setters and written only when non-null.
 * mergeFrom sets only the tags it reads, so fields missing from the input keep their previous
 * values.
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
 * Owner, type and id of a BattleInfo.
 */
public final class BaseInfo implements Message, Schema, Externalizable {

    /**
     * Shared schema instance; reads and writes act on the object argument, not on it.
     */
    static final BaseInfo SCHEMA = new BaseInfo();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Null means unset. The two ints travel as unsigned 32-bit varints and the long id as an
     * unsigned 64-bit varint.
     */
    private Integer userId;
    private Integer type;
    private Long id;

    public BaseInfo() {
    }

    /**
     * Each setter returns this, so calls can be chained, and passing null unsets the field.
     */
    public final BaseInfo setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public final BaseInfo setType(Integer type) {
        this.type = type;
        return this;
    }

    public final BaseInfo setId(Long id) {
        this.id = id;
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
        return new BaseInfo();
    }

    public final Class typeClass() {
        return BaseInfo.class;
    }

    public final String messageName() {
        return BaseInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return BaseInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        // Stops at field number 0. The ints returned by readUInt32 and readUInt64 are boxed into
        // the fields, and a repeated tag overwrites the earlier value.
        BaseInfo instance = (BaseInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.userId = input.readUInt32();
                    break;
                case 20:
                    instance.type = input.readUInt32();
                    break;
                case 30:
                    instance.id = input.readUInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        // The null checks guard the auto-unboxing calls. For example, userId 7 and id 42 with no
        // type produce only tags 10 and 30.
        BaseInfo instance = (BaseInfo) message;
        if (instance.userId != null) {
            output.writeUInt32(10, instance.userId, false);
        }
        if (instance.type != null) {
            output.writeUInt32(20, instance.type, false);
        }
        if (instance.id != null) {
            output.writeUInt64(30, instance.id, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
