/*
 * Holds at most one SlotItemMsg and carries its own protostuff schema, so one class both stores
 * the slot and encodes it. writeTo emits the item as nested field 10 only when it is set.
 * mergeFrom reads fields until number 0 and merges any field 10 into the item already held.
 * getSchema and cachedSchema both hand out the shared SCHEMA instance, and writeExternal and
 * readExternal send Java serialization through the same two methods.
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
 * One slot of a manor's item list: the item it holds.
 */
public final class ItemSlot implements Message, Schema, Externalizable {

    /**
     * Shared instance passed as the schema by this class and by ItemSlotList. mergeFrom and
     * writeTo act on the object they are given, not on this instance.
     */
    static final ItemSlot SCHEMA = new ItemSlot();

    private SlotItemMsg item;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasItem() {
        return item != null;
    }

    public final SlotItemMsg getItem() {
        // A new, unstored SlotItemMsg when absent.
        return item == null ? new SlotItemMsg() : item;
    }

    public final ItemSlot setItem(SlotItemMsg item) {
        this.item = item;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ItemSlot m = (ItemSlot) obj;
        // An unset item writes nothing, so after a round trip hasItem is still false rather than
        // the slot holding an empty SlotItemMsg.
        if (m.item != null) {
            output.writeObject(10, m.item, SlotItemMsg.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ItemSlot m = (ItemSlot) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // mergeObject fills the existing item when there is one. Two field-10 entries
                    // in one stream therefore merge into a single item instead of the second
                    // replacing the first.
                    m.item = input.mergeObject(m.item, SlotItemMsg.getSchema());
                    break;
                default:
                    // Any other field number is handed to the input to skip, so data carrying
                    // extra fields still reads.
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return ItemSlot.class.getName();
    }

    @Override
    public final String messageName() {
        return ItemSlot.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ItemSlot.class;
    }

    @Override
    public final Object newMessage() {
        return new ItemSlot();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are the decimal field numbers. getFieldNumber("10") gives 10, and a non-numeric
     * name throws NumberFormatException.
     */
    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Uses length-prefixed encoding with this instance as its own schema, so the stream
        // matches what writeTo produces.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
