/*
 * Protostuff message carrying one optional unsigned 32-bit id in field 10, with the instance
 * doubling as its own Schema. mergeFrom fills id from field 10 until readFieldNumber returns 0,
 * and writeTo emits field 10 only when id is set. The Externalizable methods route Java
 * serialization through GraphIOUtil, with this object as both message and schema.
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
 * Element of a StatsSummary: the id whose guild chat GuildFetchTask fetches.
 */
public final class Record implements Message, Schema, Externalizable {

    /**
     * Serves as the Schema handed out by getSchema and cachedSchema, so every Record is encoded
     * and decoded through this one instance.
     */
    static final Record SCHEMA = new Record();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer id;

    public Record() {
    }

    public final Integer getId() {
        // An unset id reads as 0, so this getter cannot tell a missing id from an id of 0.
        return id == null ? 0 : id;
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
        return new Record();
    }

    public final Class typeClass() {
        return Record.class;
    }

    public final String messageName() {
        return Record.class.getSimpleName();
    }

    public final String messageFullName() {
        return Record.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Record instance = (Record) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A repeated field 10 overwrites the earlier value, so the last one in the
                    // message wins.
                    instance.id = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Record instance = (Record) message;
        if (instance.id != null) {
            output.writeUInt32(10, instance.id, false);
        }
    }

    /**
     * Field names are the decimal field numbers, so 10 maps to "10"; getFieldNumber reverses this
     * and throws NumberFormatException on a non-numeric name.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
