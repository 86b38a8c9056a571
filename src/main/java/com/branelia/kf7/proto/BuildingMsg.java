/*
 * Wraps one SyncState under field 10 and is its own protostuff schema through SCHEMA. mergeFrom
 * reads until the input reports field 0, merges each field-10 occurrence into the existing
 * SyncState and skips other numbers. writeTo writes the SyncState only when one was set. Both
 * directions take the nested codec from SyncState.schema, and the Externalizable methods reuse
 * this class's schema through GraphIOUtil.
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
 * Building message: its SyncState, read by CityInfo.parse.
 */
public final class BuildingMsg implements Message, Schema, Externalizable {

    static final BuildingMsg SCHEMA = new BuildingMsg();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private SyncState syncState;

    public BuildingMsg() {
    }

    public final SyncState getSyncState() {
        // An unset state yields a new SyncState on each call and is not stored back, so changes to
        // it are neither kept nor written.
        return syncState == null ? new SyncState() : syncState;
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
        return new BuildingMsg();
    }

    public final Class typeClass() {
        return BuildingMsg.class;
    }

    public final String messageName() {
        return BuildingMsg.class.getSimpleName();
    }

    public final String messageFullName() {
        return BuildingMsg.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        BuildingMsg instance = (BuildingMsg) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Passing the current SyncState makes later occurrences merge into it rather
                    // than replace it.
                    instance.syncState = (SyncState) input.mergeObject(instance.syncState, SyncState.schema);
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        BuildingMsg instance = (BuildingMsg) message;
        if (instance.syncState != null) {
            // false marks a single, non-repeated field.
            output.writeObject(10, instance.syncState, SyncState.schema, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        // A name that is not a decimal integer makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(name);
    }
}
