/*
 * Holds a count, a title, an author and a byte payload, all optional, and is its own protostuff
 * schema. The chained setters fill an instance. writeTo emits the non-null fields under tags 10 to
 * 40, and mergeFrom reads tags back into an instance until the end marker. The Externalizable
 * methods route Java serialization through the same encoding with a length prefix.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TitledPayload implements Message, Schema, Externalizable {
    /**
     * cachedSchema returns this instance. It is shared by every caller and holds no payload.
     */
    static final TitledPayload SCHEMA = new TitledPayload();
    private Integer count;
    private String title;
    private String author;
    private ByteString payload;

    public final TitledPayload setPayload(ByteString byteString) {
        this.payload = byteString;
        return this;
    }

    public final TitledPayload setCount(Integer num) {
        this.count = num;
        return this;
    }

    public final TitledPayload setTitle(String str) {
        this.title = str;
        return this;
    }

    public final TitledPayload setAuthor(String str) {
        this.author = str;
        return this;
    }

    /**
     * Writes in tag order, with count first and payload last. A null field is omitted, and an
     * empty string or empty ByteString is still written.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        TitledPayload titledPayload = (TitledPayload) obj;
        if (titledPayload.count != null) {
            output.writeUInt32(10, titledPayload.count.intValue(), false);
        }
        if (titledPayload.title != null) {
            output.writeString(20, titledPayload.title, false);
        }
        if (titledPayload.author != null) {
            output.writeString(30, titledPayload.author, false);
        }
        if (titledPayload.payload != null) {
            // The payload goes out as a single length-prefixed byte block under tag 40.
            output.writeBytes(40, titledPayload.payload, false);
        }
    }

    /**
     * Reads field numbers until 0. A repeated tag replaces the earlier value, and tags other than
     * 10 to 40 are passed to handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        TitledPayload titledPayload = (TitledPayload) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    // readUInt32 returns an int, so a count above Integer.MAX_VALUE on the wire is
                    // stored here as negative.
                    titledPayload.count = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    titledPayload.title = input.readString();
                    break;
                case 30:
                    // Title and author are both strings, so only the tag numbers 20 and 30 tell
                    // them apart on the wire.
                    titledPayload.author = input.readString();
                    break;
                case 40:
                    titledPayload.payload = input.readBytes();
                    break;
                default:
                    input.handleUnknownField(readFieldNumber, this);
                    break;
            }
            readFieldNumber = input.readFieldNumber(this);
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return TitledPayload.class.getName();
    }

    @Override
    public final String messageName() {
        return TitledPayload.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return TitledPayload.class;
    }

    @Override
    public final Object newMessage() {
        return new TitledPayload();
    }

    /**
     * Always true: any combination of set and unset fields is accepted.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Uses the decimal tag as the field name, for example 40 becomes "40". getFieldNumber parses
     * it back and throws NumberFormatException for any other text.
     */
    @Override
    public final String getFieldName(int i) {
        return Integer.toString(i);
    }

    @Override
    public final int getFieldNumber(String str) {
        return Integer.parseInt(str);
    }

    /**
     * Uses GraphIOUtil with this object as both message and schema, so Java serialization writes
     * the same fields as writeTo.
     */
    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }
}
