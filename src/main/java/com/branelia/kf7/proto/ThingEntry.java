/*
 * Encodes one thing as three optional unsigned 32-bit fields at tags 10, 20 and 30, each written
 * only when set. The getters turn an absent field into 0, so through them a missing value cannot
 * be told from a zero one. The class is its own protostuff schema: mergeFrom and writeTo touch
 * only the message passed in, and Java serialization goes through them as delimited graph I/O.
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
 * One thing in a Header2: its type (a ThingType number), the thing id and the count.
 */
public final class ThingEntry implements Message, Schema, Externalizable {

    static final ThingEntry SCHEMA = new ThingEntry();

    /**
     * The shared SCHEMA instance is used only for its methods; the code here never sets its own
     * fields.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer type;
    private Integer thingId;
    private Integer count;

    public ThingEntry() {
    }

    public final Integer getType() {
        // type is not checked against the ThingType numbers (1 to 3 for the constants shown), so
        // any value read is returned as it is.
        return type == null ? 0 : type;
    }

    public final Integer getThingId() {
        return thingId == null ? 0 : thingId;
    }

    public final Integer getCount() {
        return count == null ? 0 : count;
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
        return new ThingEntry();
    }

    public final Class typeClass() {
        return ThingEntry.class;
    }

    public final String messageName() {
        return ThingEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return ThingEntry.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ThingEntry instance = (ThingEntry) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 returns a Java int, so a wire value above 2147483647 comes back
                    // negative, e.g. 2147483648 reads as -2147483648.
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    instance.thingId = input.readUInt32();
                    break;
                case 30:
                    instance.count = input.readUInt32();
                    break;
                default:
                    // Unknown tags are handed to the input to skip, so extra fields do not stop
                    // the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        ThingEntry instance = (ThingEntry) message;
        if (instance.type != null) {
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.thingId != null) {
            output.writeUInt32(20, instance.thingId, false);
        }
        if (instance.count != null) {
            output.writeUInt32(30, instance.count, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
