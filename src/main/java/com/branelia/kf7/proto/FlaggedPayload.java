/*
 * Carries an optional text value, byte payload and boolean flag, and is its own protostuff schema.
 * writeTo writes the non-null fields under tags 10, 20 and 100. mergeFrom reads them back into a
 * given instance until the end tag, and the Externalizable methods wrap the same pair for Java
 * serialization. getData is the only accessor for reading a value back.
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

public final class FlaggedPayload implements Message, Schema, Externalizable {
    /**
     * This shared instance is returned by cachedSchema, so data set on it would leak to every user
     * of the schema.
     */
    static final FlaggedPayload SCHEMA = new FlaggedPayload();
    private String text;
    private ByteString data;
    private Boolean flag;

    public final FlaggedPayload setData(ByteString byteString) {
        this.data = byteString;
        return this;
    }

    public final ByteString getData() {
        return data;
    }

    public final FlaggedPayload setFlag(Boolean bool) {
        this.flag = bool;
        return this;
    }

    public final FlaggedPayload setText(String str) {
        this.text = str;
        return this;
    }

    /**
     * Only set fields reach the output. The flag uses tag 100, and mergeFrom's switch must use
     * that same number, or the flag would be passed to handleUnknownField instead.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        FlaggedPayload flaggedPayload = (FlaggedPayload) obj;
        if (flaggedPayload.text != null) {
            output.writeString(10, flaggedPayload.text, false);
        }
        if (flaggedPayload.data != null) {
            output.writeBytes(20, flaggedPayload.data, false);
        }
        if (flaggedPayload.flag != null) {
            // A flag of false is still written when it is non-null, so false and unset stay
            // distinct after a round trip.
            output.writeBool(100, flaggedPayload.flag.booleanValue(), false);
        }
    }

    /**
     * Loops until readFieldNumber returns 0. If a tag appears twice, the last value wins, and tags
     * other than 10, 20 and 100 go to handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        FlaggedPayload flaggedPayload = (FlaggedPayload) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    flaggedPayload.text = input.readString();
                    break;
                case 20:
                    flaggedPayload.data = input.readBytes();
                    break;
                case 100:
                    flaggedPayload.flag = Boolean.valueOf(input.readBool());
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
        return FlaggedPayload.class.getName();
    }

    @Override
    public final String messageName() {
        return FlaggedPayload.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return FlaggedPayload.class;
    }

    @Override
    public final Object newMessage() {
        return new FlaggedPayload();
    }

    /**
     * Always true, because none of the three fields is required.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are the decimal tag, so tag 100 maps to "100". getFieldNumber parses the name
     * back and throws NumberFormatException for any non-numeric text.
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
     * Uses the length-delimited form, so several messages can follow one another in one
     * ObjectOutput.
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
