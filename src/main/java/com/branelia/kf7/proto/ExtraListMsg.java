/*
 * Carries a repeated list of ExtraEntryMsg under field 10 and serves as its own protostuff schema.
 * writeTo sends one field-10 occurrence per non-null element in list order, and mergeFrom appends
 * one newly built ExtraEntryMsg per occurrence. Order therefore survives a round trip, while null
 * elements drop out.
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
 * The list of ExtraEntryMsg of a siege.
 */
public final class ExtraListMsg implements Message, Schema, Externalizable {

    static final ExtraListMsg SCHEMA = new ExtraListMsg();

    private List list;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final List getList() {
        // Gives a fresh, unstored empty list when absent; an empty stored list and an absent one
        // both write nothing, and both read back as absent.
        return list == null ? new ArrayList() : list;
    }

    public final ExtraListMsg setList(List list) {
        // Keeps the caller's list itself, so later changes to that list, and the appends that
        // mergeFrom makes, show up on both sides.
        this.list = list;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ExtraListMsg m = (ExtraListMsg) obj;
        if (m.list != null) {
            for (Object o : m.list) {
                if (o != null) {
                    output.writeObject(10, o, ExtraEntryMsg.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ExtraListMsg m = (ExtraListMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // The list is created on the first field 10 it meets, so a message with no
                    // entries leaves list null.
                    if (m.list == null) {
                        m.list = new ArrayList();
                    }
                    // A null target makes a new ExtraEntryMsg each time, so entries are added one
                    // by one rather than merged together.
                    m.list.add(input.mergeObject(null, ExtraEntryMsg.getSchema()));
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
        return ExtraListMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return ExtraListMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ExtraListMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new ExtraListMsg();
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
