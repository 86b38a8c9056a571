/*
 * Protostuff message with no fields of its own, acting as its own Schema. writeTo emits nothing,
 * so an encoded RewardMsg is empty, and mergeFrom passes every field it meets to
 * handleUnknownField until readFieldNumber returns 0.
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
 * Reward section of a siege. No caller reads a field of it yet.
 */
public final class RewardMsg implements Message, Schema, Externalizable {

    static final RewardMsg SCHEMA = new RewardMsg();


    public static Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        // The cast still runs, so passing an object that is not a RewardMsg throws
        // ClassCastException even though nothing is written.
        RewardMsg m = (RewardMsg) obj;
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RewardMsg m = (RewardMsg) obj;
        // With no known numbers, any content, such as a field 10 from the sender, goes to the
        // Input's unknown-field handling and nothing is stored here.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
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
        return RewardMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return RewardMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RewardMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new RewardMsg();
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
        // Java serialization goes through GraphIOUtil with this as both message and schema, so it
        // writes a delimited message with no fields.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
