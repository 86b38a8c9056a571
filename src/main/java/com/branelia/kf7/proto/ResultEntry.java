/*
 * Protostuff message wrapping a single nested Header2 in field 10, with the instance doubling as
 * its Schema. When the header is set, writeTo delegates its encoding to Header2's schema.
 * mergeFrom decodes it through the same schema, merging into any header already present.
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
 * One result row of a PlayerInfo, with the Header2 of the side it belongs to.
 */
public final class ResultEntry implements Message, Schema, Externalizable {

    static final ResultEntry SCHEMA = new ResultEntry();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Header2 header;

    public ResultEntry() {
    }

    public final Header2 getHeader() {
        // The new Header2 returned for an absent header is not stored, so edits to it do not reach
        // this entry.
        return header == null ? new Header2() : header;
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
        return new ResultEntry();
    }

    public final Class typeClass() {
        return ResultEntry.class;
    }

    public final String messageName() {
        return ResultEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return ResultEntry.class.getName();
    }

    /**
     * Always complete, since nothing here is required; the nested header is not checked either.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ResultEntry instance = (ResultEntry) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merging into the current header means two field-10 occurrences combine into
                    // one Header2 instead of the second replacing the first.
                    instance.header = (Header2) input.mergeObject(instance.header, Header2.getSchema());
                    break;
                default:
                    // Numbers other than 10 go to handleUnknownField, and the loop keeps reading
                    // until readFieldNumber returns 0.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        ResultEntry instance = (ResultEntry) message;
        if (instance.header != null) {
            output.writeObject(10, instance.header, Header2.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
