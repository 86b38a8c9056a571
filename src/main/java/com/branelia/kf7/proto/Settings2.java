/*
 * Wraps one optional BattleSummary as field 10 and acts as its own protostuff schema, as the
 * sibling classes do. Unlike them, it reaches the nested schema through BattleSummary.schema
 * rather than a getSchema call, in both mergeFrom and writeTo. Reading stops at field number 0,
 * and other numbers are skipped by the input.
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
 * Nested message of Envelope and DetailEnvelope: a BattleSummary, read by FoodStore.parse.
 */
public final class Settings2 implements Message, Schema, Externalizable {

    /**
     * Shared schema instance whose own summary field stays null.
     */
    static final Settings2 SCHEMA = new Settings2();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private BattleSummary summary;

    public Settings2() {
    }

    public final BattleSummary getSummary() {
        // Falls back to a new, unstored BattleSummary when field 10 was absent, so reads see that
        // type's defaults and edits are lost.
        return summary == null ? new BattleSummary() : summary;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        // Merges a length-delimited protostuff message from the Java stream into this instance,
        // the reverse of writeExternal below.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new Settings2();
    }

    public final Class typeClass() {
        return Settings2.class;
    }

    public final String messageName() {
        return Settings2.class.getSimpleName();
    }

    public final String messageFullName() {
        return Settings2.class.getName();
    }

    public final boolean isInitialized(Object message) {
        // The summary is optional, so any decoded instance passes.
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Settings2 instance = (Settings2) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merges into an existing summary, so two field 10 entries combine rather than
                    // the last one winning.
                    instance.summary = (BattleSummary) input.mergeObject(instance.summary, BattleSummary.schema);
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Settings2 instance = (Settings2) message;
        if (instance.summary != null) {
            // Written with repeated set to false, as a single nested message.
            output.writeObject(10, instance.summary, BattleSummary.schema, false);
        }
    }

    public final String getFieldName(int number) {
        // Names are decimal field numbers: 10 gives "10", and getFieldNumber parses it back.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
