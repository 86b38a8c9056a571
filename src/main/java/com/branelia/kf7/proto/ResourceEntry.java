/*
 * Protostuff message for one stored resource, with its type in field 10 and its amount in field
 * 20, both unsigned 32-bit, the instance also acting as its Schema. Chained setters and getters
 * that default to 0 wrap the two boxed fields. writeTo sends only the fields that are set, and
 * mergeFrom reads them back in any order until field number 0.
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
 * One stored resource: its type (an AttrType number) and amount.
 */
public final class ResourceEntry implements Message, Schema, Externalizable {

    /**
     * Shared schema instance behind getSchema and cachedSchema; encoding with it reads and writes
     * the message passed in, not this instance.
     */
    static final ResourceEntry SCHEMA = new ResourceEntry();

    private Integer type;
    private Integer amount;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Getters return 0 for an unset field, so setType(null) followed by getType() yields 0, while
     * writeTo omits field 10.
     */
    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final ResourceEntry setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public final ResourceEntry setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ResourceEntry m = (ResourceEntry) obj;
        if (m.type != null) {
            // The null check above is needed because intValue on a null field would throw
            // NullPointerException.
            output.writeUInt32(10, m.type.intValue(), false);
        }
        if (m.amount != null) {
            output.writeUInt32(20, m.amount.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ResourceEntry m = (ResourceEntry) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Integer.valueOf boxes the int that was read, so the field becomes non-null
                    // and writeTo will send it again.
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.amount = Integer.valueOf(input.readUInt32());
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
        return ResourceEntry.class.getName();
    }

    @Override
    public final String messageName() {
        return ResourceEntry.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ResourceEntry.class;
    }

    @Override
    public final Object newMessage() {
        return new ResourceEntry();
    }

    /**
     * With no required fields, the entry counts as complete even when both fields are unset.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
