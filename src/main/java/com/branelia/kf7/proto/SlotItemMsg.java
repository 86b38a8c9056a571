/*
 * Wraps one nested FlagEntry as field 10 and encodes it with protostuff, with the shared SCHEMA
 * instance serving as the schema for every message. hasBase reports presence, getBase never
 * returns null, and setBase returns this so calls chain. writeExternal and readExternal route Java
 * serialization through writeTo and mergeFrom.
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
 * The item in an ItemSlot: its base entry, whose id is the item's id.
 */
public final class SlotItemMsg implements Message, Schema, Externalizable {

    static final SlotItemMsg SCHEMA = new SlotItemMsg();

    /**
     * Null until it is set or read, and writeTo emits it only when it is non-null.
     */
    private FlagEntry base;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasBase() {
        // The only way to tell an absent base apart from an empty one, since getBase returns a new
        // FlagEntry in that case.
        return base != null;
    }

    public final FlagEntry getBase() {
        // A new, unstored FlagEntry when absent.
        return base == null ? new FlagEntry() : base;
    }

    public final SlotItemMsg setBase(FlagEntry base) {
        // Null clears the base, so the next write has no field 10.
        this.base = base;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        SlotItemMsg m = (SlotItemMsg) obj;
        if (m.base != null) {
            // Written as a single nested message through FlagEntry's schema.
            output.writeObject(10, m.base, FlagEntry.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        SlotItemMsg m = (SlotItemMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merging into the current base combines repeated field-10 occurrences rather
                    // than replacing the first one.
                    m.base = input.mergeObject(m.base, FlagEntry.getSchema());
                    break;
                default:
                    // Unlisted field numbers are skipped by the input.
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
        return SlotItemMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return SlotItemMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return SlotItemMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new SlotItemMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so an empty item counts as complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        // A non-numeric name throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so a base already held is combined with the one read.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
