/*
 * Holds a role's name as a protostuff message that doubles as its own schema, so the shared SCHEMA
 * instance both writes and reads any RoleBrief. writeTo emits field 10 when the name is set, and
 * mergeFrom loops over incoming field numbers until the end marker. writeExternal and readExternal
 * send Java serialization through the same pair in delimited graph form.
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
 * Brief part of a role: its name.
 */
public final class RoleBrief implements Message, Schema, Externalizable {

    static final RoleBrief SCHEMA = new RoleBrief();

    private String name;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final String getName() {
        // An unset name and an empty one both read as "" here; only writeTo tells them apart,
        // skipping null but writing an empty string.
        return name == null ? "" : name;
    }

    public final RoleBrief setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleBrief m = (RoleBrief) obj;
        if (m.name != null) {
            output.writeString(10, m.name, false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleBrief m = (RoleBrief) obj;
        // Reads until readFieldNumber returns 0. A repeated field 10 overwrites the earlier name,
        // and other numbers go to handleUnknownField.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.name = input.readString();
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
        return RoleBrief.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleBrief.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleBrief.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleBrief();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so a message with any subset of fields is accepted.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are the decimal numbers themselves, so 10 maps to "10"; getFieldNumber
        // throws NumberFormatException for any other name.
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
