/*
 * Holds a list of CountEntry messages and is its own protostuff schema through the shared SCHEMA
 * instance. writeTo writes each non-null entry as a nested message under the repeated tag 10 using
 * CountEntry's schema. mergeFrom turns each tag-10 occurrence into a new CountEntry appended to
 * the list, until readFieldNumber returns 0.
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
 * List of arm entries (id and count). Requests fill it with setItems or setArms, which set the same
 * field 10.
 */
public final class Detail2 implements Message, Schema, Externalizable {

    static final Detail2 SCHEMA = new Detail2();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private List<CountEntry> items;

    public Detail2() {
    }

    /**
     * A null list comes back as a new empty list that is not stored, so adding to it does not
     * change this message.
     */
    public final List<CountEntry> getItems() {
        return items == null ? new ArrayList<CountEntry>() : items;
    }

    /**
     * Takes a raw List and keeps it as it is; every non-null element must be a CountEntry, since
     * writeTo iterates it as CountEntry and any other type fails with ClassCastException.
     */
    public final Detail2 setItems(List items) {
        this.items = items;
        return this;
    }

    public final Detail2 setArms(List items) {
        this.items = items;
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
        return new Detail2();
    }

    public final Class typeClass() {
        return Detail2.class;
    }

    public final String messageName() {
        return Detail2.class.getSimpleName();
    }

    public final String messageFullName() {
        return Detail2.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Detail2 instance = (Detail2) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    if (instance.items == null) {
                        instance.items = new ArrayList<CountEntry>();
                    }
                    // Merging into null makes the input build a fresh CountEntry for each
                    // occurrence, so two tag-10 entries give two list elements rather than one
                    // merged entry.
                    instance.items.add((CountEntry) input.mergeObject(null, CountEntry.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Detail2 instance = (Detail2) message;
        if (instance.items != null) {
            for (CountEntry element : instance.items) {
                // Null elements are skipped, so [a, null, b] writes two entries and reads back as
                // [a, b].
                if (element != null) {
                    output.writeObject(10, element, CountEntry.getSchema(), true);
                }
            }
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
