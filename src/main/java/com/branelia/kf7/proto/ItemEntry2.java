/*
 * Serializes a uint64 id and three uint32 numbers as protostuff fields 10 to 40, with the class
 * serving as its own schema. The chainable setters prepare an entry for sending, and writeTo emits
 * each field that is non-null. mergeFrom reads an entry back until the end marker 0. Getters
 * report 0 for fields that never arrived. The Externalizable hooks reuse the same schema for Java
 * serialization.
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
 * A hero placed in a troop: the hero id, its item id, its type and the slot index it stands in.
 */
public final class ItemEntry2 implements Message, Schema, Externalizable {

    /**
     * One shared schema instance. The schema methods act on the message argument, never on this
     * instance's fields.
     */
    static final ItemEntry2 SCHEMA = new ItemEntry2();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Only id is 64-bit, matching the uint64 read and write of field 10.
     */
    private Long id;
    private Integer itemId;
    private Integer type;
    private Integer index;

    public ItemEntry2() {
    }

    public final Long getId() {
        // An unset id reads as 0L, the same as an id sent as 0.
        return id == null ? 0L : id;
    }

    public final ItemEntry2 setId(long id) {
        // Boxing means id is always set after this call, so field 10 is then always written, even
        // for 0.
        this.id = Long.valueOf(id);
        return this;
    }

    public final Integer getItemId() {
        return itemId == null ? 0 : itemId;
    }

    /**
     * Passing null clears the type, and writeTo then leaves out field 30.
     */
    public final ItemEntry2 setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Integer getIndex() {
        return index == null ? 0 : index;
    }

    public final ItemEntry2 setIndex(Integer index) {
        // As with setType, null removes field 40 from the output. getIndex then reports 0.
        this.index = index;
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
        return new ItemEntry2();
    }

    public final Class typeClass() {
        return ItemEntry2.class;
    }

    public final String messageName() {
        return ItemEntry2.class.getSimpleName();
    }

    public final String messageFullName() {
        return ItemEntry2.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ItemEntry2 instance = (ItemEntry2) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt64 gives a Java long, so a wire value above 9223372036854775807
                    // comes back negative.
                    instance.id = input.readUInt64();
                    break;
                case 20:
                    instance.itemId = input.readUInt32();
                    break;
                case 30:
                    instance.type = input.readUInt32();
                    break;
                case 40:
                    instance.index = input.readUInt32();
                    break;
                default:
                    // Unknown numbers are consumed and ignored. A repeated known number keeps the
                    // last value.
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes fields in ascending order, 10 to 40. The repeated flag is false because each field
     * appears at most once.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        ItemEntry2 instance = (ItemEntry2) message;
        if (instance.id != null) {
            output.writeUInt64(10, instance.id, false);
        }
        if (instance.itemId != null) {
            output.writeUInt32(20, instance.itemId, false);
        }
        if (instance.type != null) {
            output.writeUInt32(30, instance.type, false);
        }
        if (instance.index != null) {
            output.writeUInt32(40, instance.index, false);
        }
    }

    public final String getFieldName(int number) {
        // Names are the decimal numbers, so getFieldNumber("40") is 40.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
