/*
 * Wraps a single optional CityRefInfo under field 10 and is its own protostuff schema. writeTo
 * writes the inner message only when it is set. mergeFrom merges every field 10 it meets into the
 * held value until readFieldNumber returns 0. writeExternal and readExternal reuse the same schema
 * for Java serialization.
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
 * Wrapper of one CityRefInfo, as carried by SiegeStateMsg.
 */
public final class CityRefHolder implements Message, Schema, Externalizable {

    /**
     * Shared schema instance. writeTo and mergeFrom use only the object passed to them, not this
     * instance's data.
     */
    static final CityRefHolder SCHEMA = new CityRefHolder();

    private CityRefInfo data;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * This is the only way to tell an absent value apart, since getData returns a CityRefInfo in
     * both cases.
     */
    public final boolean hasData() {
        return data != null;
    }

    public final CityRefInfo getData() {
        // A new, unstored CityRefInfo when absent.
        return data == null ? new CityRefInfo() : data;
    }

    /**
     * Returns this for chaining. Passing null clears the value, so no field 10 is written.
     */
    public final CityRefHolder setData(CityRefInfo data) {
        this.data = data;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        CityRefHolder m = (CityRefHolder) obj;
        if (m.data != null) {
            output.writeObject(10, m.data, CityRefInfo.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        CityRefHolder m = (CityRefHolder) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A second field 10 merges into the CityRefInfo built from the first instead
                    // of replacing it.
                    m.data = input.mergeObject(m.data, CityRefInfo.getSchema());
                    break;
                default:
                    // Any other field number goes to the input's unknown-field handling.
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
        return CityRefHolder.class.getName();
    }

    @Override
    public final String messageName() {
        return CityRefHolder.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return CityRefHolder.class;
    }

    @Override
    public final Object newMessage() {
        return new CityRefHolder();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so a holder with no data is complete and encodes to nothing.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are the decimal field numbers. getFieldNumber parses them back and throws
        // NumberFormatException on a non-numeric name.
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Length-delimited graph format, read back by readExternal into this same object.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
