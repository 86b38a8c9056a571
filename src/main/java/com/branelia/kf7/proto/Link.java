/*
 * Encodes a type number and a text as fields 10 and 20, with the class as its own protostuff
 * schema. Only setters are offered, and both return this so calls can be chained. writeTo emits
 * each field only when it is set, and mergeFrom overwrites a field each time it is read. Java
 * serialization runs through the same methods via GraphIOUtil.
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
 * A typed text, as built by EquipStats.buildTexts.
 */
public final class Link implements Message, Schema, Externalizable {

    static final Link SCHEMA = new Link();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Written as an unsigned 32-bit varint; null means the field is left out.
     */
    private Integer type;
    private String text;

    public Link() {
    }

    /**
     * Chainable, for example new Link().setType(2).setText(s).
     */
    public final Link setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Link setText(String text) {
        this.text = text;
        return this;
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
        return new Link();
    }

    public final Class typeClass() {
        return Link.class;
    }

    public final String messageName() {
        return Link.class.getSimpleName();
    }

    public final String messageFullName() {
        return Link.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Link instance = (Link) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A repeated field 10 replaces the earlier value, since scalars are not
                    // merged.
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    instance.text = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Link instance = (Link) message;
        if (instance.type != null) {
            // The Integer is unboxed here, and the null check above keeps that from throwing.
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.text != null) {
            // An empty string is still written; only null is skipped.
            output.writeString(20, instance.text, false);
        }
    }

    /**
     * Names are the decimal field numbers, so getFieldNumber("20") returns 20 and a non-numeric
     * name throws NumberFormatException.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
