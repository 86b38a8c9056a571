/*
 * Holds one GameProfile under field 10 and is its own protostuff schema through the SCHEMA
 * singleton, which getSchema hands out untyped. Decoding runs through mergeFrom until the input
 * yields field number 0; it merges the profile and passes any other field to handleUnknownField.
 * Encoding runs through writeTo, which writes the profile only when one was set. readExternal and
 * writeExternal plug Java serialization into this same schema through GraphIOUtil's delimited
 * graph format.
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
 * Nested message of Envelope2: a GameProfile, read by ChapterInfo.fromMessage.
 */
public final class Body implements Message, Schema, Externalizable {

    static final Body SCHEMA = new Body();

    /**
     * Returns the raw Schema type, so using it as Schema<Body> needs an unchecked conversion.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }

    private GameProfile profile;

    public Body() {
    }

    public final GameProfile getProfile() {
        // An unset profile yields a new empty GameProfile on each call; it is not stored back.
        return profile == null ? new GameProfile() : profile;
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
        return new Body();
    }

    public final Class typeClass() {
        return Body.class;
    }

    public final String messageName() {
        return Body.class.getSimpleName();
    }

    public final String messageFullName() {
        return Body.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Body instance = (Body) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // The existing profile is passed in so that repeated field-10 data merges into
                    // one object.
                    instance.profile = (GameProfile) input.mergeObject(instance.profile, GameProfile.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Body instance = (Body) message;
        if (instance.profile != null) {
            output.writeObject(10, instance.profile, GameProfile.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        // Names are just the field numbers as text, so "10" round-trips to 10.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
