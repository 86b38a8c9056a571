/*
 * Serializes a name string and three uint32 numbers as protostuff fields 10 to 40, with the class
 * serving as its own schema. mergeFrom fills the fields from the input until the end marker 0, and
 * writeTo emits each field that holds a value. The getters turn unset fields into "" or 0, so
 * callers never see null. No setters exist, so values arrive only by merging from input.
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
 * Element of ItemList2 (guild search result): one guild's name, level, score and id.
 */
public final class Item implements Message, Schema, Externalizable {

    /**
     * Shared schema instance. Its own fields stay null, and the schema methods work on the message
     * argument.
     */
    static final Item SCHEMA = new Item();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private String name;
    private Integer level;
    private Integer score;
    private Integer id;

    public Item() {
    }

    public final String getName() {
        // An unset name reads as the empty string, the same as a name sent empty.
        return name == null ? "" : name;
    }

    public final int getLevel() {
        // The null check comes before intValue, because unboxing a null Integer would throw
        // NullPointerException.
        return level == null ? 0 : level.intValue();
    }

    public final int getScore() {
        return score == null ? 0 : score.intValue();
    }

    public final int getId() {
        return id == null ? 0 : id.intValue();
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
        return new Item();
    }

    public final Class typeClass() {
        return Item.class;
    }

    public final String messageName() {
        return Item.class.getSimpleName();
    }

    public final String messageFullName() {
        return Item.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        // Each case casts the message argument and overwrites its field, so if a number repeats,
        // the last value wins.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    ((Item) message).name = input.readString();
                    break;
                case 20:
                    ((Item) message).level = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    ((Item) message).score = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    ((Item) message).id = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Fields go out in ascending number order, 10 to 40, and only when they are non-null.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        Item m = (Item) message;
        if (m.name != null) {
            output.writeString(10, m.name, false);
        }
        if (m.level != null) {
            output.writeUInt32(20, m.level.intValue(), false);
        }
        if (m.score != null) {
            output.writeUInt32(30, m.score.intValue(), false);
        }
        if (m.id != null) {
            output.writeUInt32(40, m.id.intValue(), false);
        }
    }

    public final String getFieldName(int number) {
        // Field names are the decimal numbers, e.g. 30 maps to "30" and back.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
