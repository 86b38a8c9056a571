/*
 * Carries four unsigned 32-bit numbers on fields 10 to 40 as a protostuff message that is its own
 * schema, with Java serialization routed through delimited graph IO. The getters return primitive
 * int and turn an unset field into 0. Only count has a has-check to tell absent from 0, and
 * maxIndex can be filled only by decoding.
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
 * One city queue: its id, level, count and highest index.
 */
public final class QueueInfo implements Message, Schema, Externalizable {

    /**
     * Shared instance handed out by getSchema and cachedSchema; writeTo and mergeFrom act on their
     * argument, so this instance's own fields play no part.
     */
    static final QueueInfo SCHEMA = new QueueInfo();

    private Integer id;
    private Integer level;
    private Integer count;
    private Integer maxIndex;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * The conditional unboxes id, so the result is a plain int and an unset id comes back as 0.
     */
    public final int getId() {
        return id == null ? 0 : id;
    }

    public final QueueInfo setId(Integer id) {
        this.id = id;
        return this;
    }

    public final int getLevel() {
        return level == null ? 0 : level;
    }

    public final QueueInfo setLevel(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * Lets a caller tell a count that was set or decoded as 0 from one never given; getCount
     * returns 0 for both.
     */
    public final boolean hasCount() {
        return count != null;
    }

    public final int getCount() {
        return count == null ? 0 : count;
    }

    public final QueueInfo setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final int getMaxIndex() {
        return maxIndex == null ? 0 : maxIndex;
    }

    /**
     * Writes non-null fields in number order through intValue; a QueueInfo with only id 4 and
     * count 0 set writes fields 10 and 30, keeping the explicit 0.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        QueueInfo m = (QueueInfo) obj;
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.level != null) {
            output.writeUInt32(20, m.level.intValue(), false);
        }
        if (m.count != null) {
            output.writeUInt32(30, m.count.intValue(), false);
        }
        if (m.maxIndex != null) {
            output.writeUInt32(40, m.maxIndex.intValue(), false);
        }
    }

    /**
     * Reads until field number 0, and Integer.valueOf boxes each decoded value. A repeated number
     * overwrites the previous value, and other numbers go to handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        QueueInfo m = (QueueInfo) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.level = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.count = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.maxIndex = Integer.valueOf(input.readUInt32());
                    break;
                default:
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
        return QueueInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return QueueInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return QueueInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new QueueInfo();
    }

    /**
     * Returns true for any message, because no field is required.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are the numbers as decimal text; getFieldNumber throws NumberFormatException for
     * any other name.
     */
    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Writes this object as a length-delimited protostuff graph, using itself as the schema;
     * readExternal reads the same form back into this object.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
