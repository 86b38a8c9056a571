/*
 * Holds a repeated list of TroopEntryMsg under tag 10. Each element is written as its own nested
 * object, and each one read becomes a new list element. hasEntries tells a list never set or read
 * from an empty one, while getEntries hides that difference. The class is its own protostuff
 * schema, and Java serialization is routed through writeTo and mergeFrom as delimited graph I/O.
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
 * The troop entries of one siege side.
 */
public final class TroopListMsg implements Message, Schema, Externalizable {

    static final TroopListMsg SCHEMA = new TroopListMsg();

    /**
     * A raw list: writeTo hands each non-null element to TroopEntryMsg's schema, so an element of
     * another type fails with a ClassCastException when written.
     */
    private List entries;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasEntries() {
        return entries != null;
    }

    public final List getEntries() {
        // When entries is unset, this returns a fresh empty list that is not stored, so adding to
        // it is lost.
        return entries == null ? new ArrayList() : entries;
    }

    public final TroopListMsg setEntries(List entries) {
        // The list is kept as given, with no copy made here, so the caller's later changes to it
        // are what gets written.
        this.entries = entries;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        TroopListMsg m = (TroopListMsg) obj;
        if (m.entries != null) {
            for (Object o : m.entries) {
                if (o != null) {
                    // The true flag marks the field as repeated; nulls are skipped, so [a, null,
                    // b] writes two entries.
                    output.writeObject(10, o, TroopEntryMsg.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        TroopListMsg m = (TroopListMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    if (m.entries == null) {
                        m.entries = new ArrayList();
                    }
                    // A null target makes the input build a new TroopEntryMsg, so each tag-10
                    // field becomes a separate element, in wire order.
                    m.entries.add(input.mergeObject(null, TroopEntryMsg.getSchema()));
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
        return TroopListMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return TroopListMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return TroopListMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new TroopListMsg();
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
