/*
 * Protostuff message holding a resource type (field 10) and an amount (field 20), both unsigned
 * 32-bit, with the instance serving as its own Schema. It has getters but no setters, so its
 * fields are filled only through mergeFrom when decoding. writeTo sends back whichever of the two
 * fields were set.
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
 * A change of one resource type by an amount, as listed in a Header2.
 */
public final class ResourceDelta implements Message, Schema, Externalizable {

    static final ResourceDelta SCHEMA = new ResourceDelta();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer type;
    private Integer amount;

    public ResourceDelta() {
    }

    /**
     * An absent field reads as 0: a delta decoded from a message holding only field 10 = 3 gives
     * getType() 3 and getAmount() 0.
     */
    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final Integer getAmount() {
        return amount == null ? 0 : amount;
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
        return new ResourceDelta();
    }

    public final Class typeClass() {
        return ResourceDelta.class;
    }

    public final String messageName() {
        return ResourceDelta.class.getSimpleName();
    }

    public final String messageFullName() {
        return ResourceDelta.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ResourceDelta instance = (ResourceDelta) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    // A later field 20 overwrites an earlier one, so the last amount in the
                    // message wins.
                    instance.amount = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        ResourceDelta instance = (ResourceDelta) message;
        // Null fields are omitted, so decoding this output leaves them null and the getters report
        // 0 again.
        if (instance.type != null) {
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.amount != null) {
            output.writeUInt32(20, instance.amount, false);
        }
    }

    /**
     * Names are just decimal field numbers: 20 becomes "20", and getFieldNumber("20") gives 20
     * back.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
