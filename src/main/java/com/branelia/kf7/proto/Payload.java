/*
 * Holds one optional uint32 amount under tag 10 and doubles as its own protostuff schema.
 * getAmount turns an unset amount into 0. writeTo writes the field only when it is set, and
 * mergeFrom decodes it, with the last tag-10 occurrence winning. Java serialization goes through
 * the same schema via readExternal and writeExternal.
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
 * Nested message of Reply. amount (field 10) is the count that ProtoConverter reads.
 */
public final class Payload implements Message, Schema, Externalizable {

    static final Payload SCHEMA = new Payload();

    public static Schema<Payload> getSchema() {
        return SCHEMA;
    }

    private Integer amount;

    public Payload() {
    }

    public final Integer getAmount() {
        // Returns 0 for an unset amount, which cannot be told apart from an explicit 0 because the
        // class has no has-method.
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
        return new Payload();
    }

    public final Class typeClass() {
        return Payload.class;
    }

    public final String messageName() {
        return Payload.class.getSimpleName();
    }

    public final String messageFullName() {
        return Payload.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        // Values are stored into the message argument, never into this, so the shared SCHEMA
        // instance is left unmodified. The loop ends when readFieldNumber returns 0.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    ((Payload) message).amount = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Payload m = (Payload) message;
        // Only null is omitted; an amount of 0 is still written.
        if (m.amount != null)
            output.writeUInt32(10, m.amount, false);
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
