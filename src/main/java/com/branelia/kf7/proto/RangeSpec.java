/*
 * Holds a start, end and duration as optional unsigned 32-bit values and is its own protostuff
 * schema. The setters fill an instance, and writeTo emits the non-null values under tags 10, 20
 * and 30. mergeFrom reads them back into an instance until the end tag. Nothing here checks that
 * start, end and duration agree with one another.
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

public final class RangeSpec implements Message, Schema, Externalizable {
    /**
     * The schema instance handed out by cachedSchema. It is shared and holds no range.
     */
    static final RangeSpec SCHEMA = new RangeSpec();
    private Integer start;
    private Integer end;
    private Integer duration;

    public final RangeSpec setStart(Integer num) {
        this.start = num;
        return this;
    }

    public final RangeSpec setEnd(Integer num) {
        this.end = num;
        return this;
    }

    public final RangeSpec setDuration(Integer num) {
        this.duration = num;
        return this;
    }

    /**
     * Only null is skipped, so a start of 0 is still written and decodes as 0 rather than as
     * unset.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RangeSpec rangeSpec = (RangeSpec) obj;
        if (rangeSpec.start != null) {
            output.writeUInt32(10, rangeSpec.start.intValue(), false);
        }
        if (rangeSpec.end != null) {
            output.writeUInt32(20, rangeSpec.end.intValue(), false);
        }
        if (rangeSpec.duration != null) {
            output.writeUInt32(30, rangeSpec.duration.intValue(), false);
        }
    }

    /**
     * Reads tags until 0. A repeated tag overwrites the earlier value, and other tags go to
     * handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RangeSpec rangeSpec = (RangeSpec) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    // readUInt32 yields a Java int, so a wire value above Integer.MAX_VALUE shows
                    // up here as negative.
                    rangeSpec.start = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    rangeSpec.end = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    rangeSpec.duration = Integer.valueOf(input.readUInt32());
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
        return RangeSpec.class.getName();
    }

    @Override
    public final String messageName() {
        return RangeSpec.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RangeSpec.class;
    }

    @Override
    public final Object newMessage() {
        return new RangeSpec();
    }

    /**
     * Always true: any of the three values may be missing.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * The field name is the tag in decimal, for example 20 becomes "20". getFieldNumber parses it
     * back and throws NumberFormatException for any other text.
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
     * Delegates to GraphIOUtil with this object as both message and schema, adding a length
     * prefix.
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
