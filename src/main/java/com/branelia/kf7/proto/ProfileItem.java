/*
 * Defines a protostuff message that has no fields of its own and is also its own schema. Reading
 * consumes the whole body by passing every field number to handleUnknownField, and writing emits
 * nothing. A decode and re-encode therefore yields an empty message, whatever was received.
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
 * Element of the item list of a GameProfile. No caller reads a field of it yet.
 */
public final class ProfileItem implements Message, Schema, Externalizable {

    static final ProfileItem SCHEMA = new ProfileItem();

    public static Schema getSchema() {
        return SCHEMA;
    }

    public ProfileItem() {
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
        return new ProfileItem();
    }

    public final Class typeClass() {
        return ProfileItem.class;
    }

    public final String messageName() {
        return ProfileItem.class.getSimpleName();
    }

    public final String messageFullName() {
        return ProfileItem.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        // Every field number falls to the default branch; only the end marker 0 leaves the loop.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes no fields, so the encoded body is empty and any field skipped during decoding is not
     * reproduced.
     */
    public final void writeTo(Output output, Object message) throws IOException {
    }

    /**
     * A field name is the number as text, and parseInt throws for any non-numeric name.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
