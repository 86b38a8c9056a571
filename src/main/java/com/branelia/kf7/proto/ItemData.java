/*
 * Wraps one nested FamilyMsg as protostuff field 10, with the class acting as its own schema.
 * mergeFrom hands field 10 to the FamilyMsg schema, and writeTo writes the family back through
 * that same schema when it is set. hasFamily tells an absent family apart from a present one,
 * while getFamily always returns an object. The Externalizable hooks reuse this schema for Java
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
 * Nested message of SyncDataMessage and FullStateMsg, read by FamilyInfo.fromResponse and
 * Reinforcement.fromMessage: the family or fief data.
 */
public final class ItemData implements Message, Schema, Externalizable {

    static final ItemData SCHEMA = new ItemData();

    /**
     * Stays null until field 10 is merged in.
     */
    private FamilyMsg family;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public ItemData() {
    }

    /**
     * Needed because getFamily never returns null. This check is the only way to see that no
     * family arrived.
     */
    public final boolean hasFamily() {
        return family != null;
    }

    public final FamilyMsg getFamily() {
        // When unset, each call builds a new FamilyMsg that is not stored. Changes to it are lost,
        // and two calls return different objects.
        return family == null ? new FamilyMsg() : family;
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
        return new ItemData();
    }

    public final Class typeClass() {
        return ItemData.class;
    }

    public final String messageName() {
        return ItemData.class.getSimpleName();
    }

    public final String messageFullName() {
        return ItemData.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ItemData m = (ItemData) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // mergeObject merges into the existing family if there is one, otherwise into
                    // a new one. Two occurrences of field 10 therefore combine into a single
                    // FamilyMsg.
                    m.family = input.mergeObject(m.family, FamilyMsg.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        ItemData m = (ItemData) message;
        if (m.family != null) {
            // The nested message is written as field 10 with the FamilyMsg schema, and only when
            // present.
            output.writeObject(10, m.family, FamilyMsg.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
