/*
 * Wraps one nested ProfileInfo under tag 10 and moves it through the protostuff wire format, using
 * the static ProfileInfo.schema for the nested part. The class serves as its own schema through
 * the shared SCHEMA instance. It also serializes itself for Java object streams in the delimited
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
 * Hero message: the hero's ProfileInfo, read by Officer.fromData.
 */
public final class Avatar implements Message, Schema, Externalizable {

    static final Avatar SCHEMA = new Avatar();

    public static Schema<Avatar> getSchema() {
        return SCHEMA;
    }

    private ProfileInfo profile;

    public Avatar() {
    }

    /**
     * Returns a fresh ProfileInfo when none was read or set; that object is not stored, so edits
     * to it are lost.
     */
    public final ProfileInfo getProfile() {
        return profile == null ? new ProfileInfo() : profile;
    }

    /**
     * Reads the same delimited graph layout that writeExternal produces, merging into this
     * object's existing profile.
     */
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
        return new Avatar();
    }

    public final Class typeClass() {
        return Avatar.class;
    }

    public final String messageName() {
        return Avatar.class.getSimpleName();
    }

    public final String messageFullName() {
        return Avatar.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    /**
     * Reading stops at field number 0. A repeated tag 10 is merged into the profile already held
     * instead of replacing it, and other tags go to handleUnknownField.
     */
    public final void mergeFrom(Input input, Object message) throws IOException {
        Avatar instance = (Avatar) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.profile = (ProfileInfo) input.mergeObject(instance.profile, ProfileInfo.schema);
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes nothing when the profile is absent; the false flag marks tag 10 as a single, not
     * repeated, field.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        Avatar instance = (Avatar) message;
        if (instance.profile != null) {
            output.writeObject(10, instance.profile, ProfileInfo.schema, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
