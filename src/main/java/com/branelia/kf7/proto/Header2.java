/*
 * Holds a reply header made of a user id, repeated thing entries, repeated resource deltas and an
 * expire time, and serves as its own protostuff schema. mergeFrom fills an instance from fields 10
 * to 40 until the input reports field 0, and writeTo emits only the fields that are set. The
 * Externalizable methods send Java serialization through that same pair in length-delimited form.
 * The getters turn absent fields into zero or a fresh empty list, so callers cannot tell unset
 * from zero or empty.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Reward and result header carried by most replies: the user it belongs to, the things gained or
 * lost, the resource deltas and the user's expire time. Message and schema in one class; fields
 * 10 to 40.
 */
public final class Header2 implements Message, Schema, Externalizable {

    /**
     * Shared instance handed out as the schema for every Header2. The schema methods act on their
     * message argument, so this object's own fields stay unset unless something merges into it
     * directly.
     */
    static final Header2 SCHEMA = new Header2();

    private Long expireTime;

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer userId;
    private List<ThingEntry> things;
    private List<ResourceDelta> deltas;

    public Header2() {
    }

    public final Integer getUserId() {
        // Gives 0 when field 10 was not read, so an absent user id and an id of 0 look the same;
        // the boxed result is not null here.
        return userId == null ? 0 : userId;
    }

    public final List<ThingEntry> getThings() {
        // For an unset field the empty list is created per call and not stored, so adding to it
        // leaves the message unchanged.
        return things == null ? new ArrayList<ThingEntry>() : things;
    }

    public final List<ResourceDelta> getDeltas() {
        return deltas == null ? new ArrayList<ResourceDelta>() : deltas;
    }

    public final long getExpireTime() {
        return expireTime == null ? 0L : expireTime;
    }

    /**
     * Java deserialization fills this object from a length-delimited protostuff payload, with this
     * object as its own schema.
     */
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
        return new Header2();
    }

    public final Class typeClass() {
        return Header2.class;
    }

    public final String messageName() {
        return Header2.class.getSimpleName();
    }

    public final String messageFullName() {
        return Header2.class.getName();
    }

    /**
     * No field is required, so every message counts as complete.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Header2 m = (Header2) message;
        Header2 instance = (Header2) message;
        // Reads tags until field number 0, which ends the message; fields may come in any order.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 gives a Java int, so a wire value such as 3000000000 reads back
                    // as -1294967296.
                    instance.userId = input.readUInt32();
                    break;
                case 20:
                    // Each occurrence appends one element, so merging into a filled instance
                    // extends the existing list instead of replacing it.
                    if (instance.things == null) {
                        instance.things = new ArrayList<ThingEntry>();
                    }
                    // With a null target the element schema makes a new entry for each occurrence.
                    instance.things.add((ThingEntry) input.mergeObject(null, ThingEntry.getSchema()));
                    break;
                case 30:
                    if (instance.deltas == null) {
                        instance.deltas = new ArrayList<ResourceDelta>();
                    }
                    instance.deltas.add((ResourceDelta) input.mergeObject(null, ResourceDelta.getSchema()));
                    break;
                case 40:
                    m.expireTime = Long.valueOf(input.readUInt64());
                    break;
                default:
                    // Unknown field numbers are passed to the input, which decides how to skip
                    // them.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Header2 m = (Header2) message;
        if (m.expireTime != null) {
            // Field 40 goes out before 10 to 30; mergeFrom matches by number, so this order does
            // not change what is read back.
            output.writeUInt64(40, m.expireTime.longValue(), false);
        }
        Header2 instance = (Header2) message;
        if (instance.userId != null) {
            output.writeUInt32(10, instance.userId, false);
        }
        if (instance.things != null) {
            for (ThingEntry element : instance.things) {
                // Null entries are skipped, so a list of three with one null reads back with two.
                if (element != null) {
                    output.writeObject(20, element, ThingEntry.getSchema(), true);
                }
            }
        }
        if (instance.deltas != null) {
            for (ResourceDelta element : instance.deltas) {
                if (element != null) {
                    output.writeObject(30, element, ResourceDelta.getSchema(), true);
                }
            }
        }
    }

    public final String getFieldName(int number) {
        // Names are the decimal field numbers, 20 becoming "20" and back; getFieldNumber throws
        // NumberFormatException for any other name.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
