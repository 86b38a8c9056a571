/*
 * Holds a small message made of a 64-bit timestamp and three 32-bit values (version, size, flags),
 * and acts as its own protostuff Schema. writeTo and mergeFrom share the field numbers 10, 20, 30
 * and 40, which must stay matched. Only timestamp and size have getters, and each turns an unset
 * value into 0. Java serialization reuses the same schema through GraphIOUtil's delimited format.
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

public final class Header implements Message, Schema, Externalizable {

    /**
     * Shared instance returned by schema() and cachedSchema() as the Schema for every Header.
     */
    static final Header schema = new Header();

    /**
     * A null field means the value is absent from the wire form; writeTo skips it.
     */
    private Long timestamp;
    private Integer version;
    private Integer size;
    private Integer flags;

    public Header() {
    }

    public Long getTimestamp() {
        return (timestamp == null) ? 0 : timestamp;
    }

    public Integer getSize() {
        return (size == null) ? 0 : size;
    }

    // <editor-fold defaultstate="collapsed" desc="Schema Methods">
    public static Schema schema() {
        return schema;
    }

    public Schema cachedSchema() {
        return schema;
    }

    public Object newMessage() {
        return new Header();
    }

    public Class typeClass() {
        return Header.class;
    }

    public String messageName() {
        return Header.class.getSimpleName();
    }

    public String messageFullName() {
        return Header.class.getName();
    }

    public boolean isInitialized(Object message) {
        return true;
    }

    public String getFieldName(int number) {
        // Names are the decimal field numbers, for example "30" for size; getFieldNumber throws
        // NumberFormatException for any other text.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Only non-null fields are written, in ascending number order, so a Header with nothing set
     * writes no fields.
     */
    public void writeTo(Output output, Object message) throws IOException {
        Header header = (Header) message;

        if (header.timestamp != null)
            output.writeUInt64(10, header.timestamp, false);

        if (header.version != null)
            output.writeUInt32(20, header.version, false);

        if (header.size != null)
            output.writeUInt32(30, header.size, false);

        if (header.flags != null)
            output.writeUInt32(40, header.flags, false);
    }

    public void mergeFrom(Input input, Object message) throws IOException {
        Header header = (Header) message;
        // Reads until readFieldNumber returns 0 at the end of the message; when a number appears
        // twice, the later value overwrites the earlier one.
        for (int number = input.readFieldNumber(this);; number = input
                .readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    header.timestamp = input.readUInt64();
                    break;

                case 20:
                    header.version = input.readUInt32();
                    break;

                case 30:
                    header.size = input.readUInt32();
                    break;

                case 40:
                    header.flags = input.readUInt32();
                    break;

                default:
                    // Field numbers this schema does not know are passed to handleUnknownField
                    // instead of stopping the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Java Serialization">
    public void readExternal(ObjectInput in) throws IOException {
        // Fills this instance from data in the length-delimited graph format that writeExternal
        // writes.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    // </editor-fold>
}
