/*
 * Holds two optional unsigned 32-bit integers, major under tag 10 and minor under tag 20, and acts
 * as its own protostuff schema. Java serialization goes through writeExternal and readExternal,
 * which hand this object to GraphIOUtil as both message and schema with a length prefix.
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

public final class IntPair implements Message, Schema, Externalizable {
    /**
     * One shared instance is returned by cachedSchema. It works because the Schema methods act on
     * the obj argument and not on this instance's own fields.
     */
    static final IntPair SCHEMA;
    private Integer major;
    private Integer minor;

    static  {
        SCHEMA = new IntPair();
    }

    /**
     * Externalizable needs a public no-argument constructor to create the object before
     * readExternal runs.
     */
    public IntPair() {
    }

    public final Schema cachedSchema() {
        return IntPair.SCHEMA;
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Reads until readFieldNumber returns 0, keeping the last value per tag. Tags other than 10
     * and 20 go to handleUnknownField.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        IntPair message = (IntPair) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    // The unsigned value arrives as a Java int, so 4294967295 on the wire becomes
                    // -1.
                    message.major = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    message.minor = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return IntPair.class.getName();
    }

    public final String messageName() {
        return IntPair.class.getSimpleName();
    }

    public final Object newMessage() {
        return new IntPair();
    }

    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return IntPair.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * Null fields are left off the wire, so a reader can tell an unset value from 0: setMinor(0)
     * writes a tag-20 zero, while a null minor writes nothing.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        IntPair message = (IntPair) obj;
        if (message.major != null) {
            output.writeUInt32(10, message.major.intValue(), false);
        }

        if (message.minor != null) {
            output.writeUInt32(20, message.minor.intValue(), false);
        }
    }

    public final IntPair setMajor(Integer major) {
        this.major = major;
        return this;
    }

    public final IntPair setMinor(Integer minor) {
        this.minor = minor;
        return this;
    }
}
