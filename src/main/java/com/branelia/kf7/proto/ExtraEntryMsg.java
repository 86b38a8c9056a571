/*
 * Wraps a single optional ExtraItemMsg under field 10 and acts as its own protostuff schema.
 * writeTo emits the item only when it is set, and mergeFrom reads it back until the end marker 0,
 * so hasItem after a round trip matches hasItem before it.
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
 * Wrapper of one ExtraItemMsg.
 */
public final class ExtraEntryMsg implements Message, Schema, Externalizable {

    static final ExtraEntryMsg SCHEMA = new ExtraEntryMsg();

    private ExtraItemMsg item;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasItem() {
        return item != null;
    }

    public final ExtraItemMsg getItem() {
        // A new, unstored ExtraItemMsg when absent.
        return item == null ? new ExtraItemMsg() : item;
    }

    /**
     * Stores the given reference; passing null clears the item, and writeTo then omits field 10.
     */
    public final ExtraEntryMsg setItem(ExtraItemMsg item) {
        this.item = item;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ExtraEntryMsg m = (ExtraEntryMsg) obj;
        if (m.item != null) {
            // The final false marks field 10 as a single field, not a repeated one.
            output.writeObject(10, m.item, ExtraItemMsg.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ExtraEntryMsg m = (ExtraEntryMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merges into an item already present instead of replacing it, so a message
                    // with field 10 twice yields one item that combines both.
                    m.item = input.mergeObject(m.item, ExtraItemMsg.getSchema());
                    break;
                default:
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
        return ExtraEntryMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return ExtraEntryMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ExtraEntryMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new ExtraEntryMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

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
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
