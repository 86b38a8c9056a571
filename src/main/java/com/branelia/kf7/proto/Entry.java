/*
 * Holds a type and a value, both optional 32-bit numbers under protostuff fields 10 and 20, and
 * the class acts as its own Schema through the shared SCHEMA instance. mergeFrom fills the fields
 * from tagged input until field 0, and writeTo emits the non-null ones. writeExternal and
 * readExternal send Java serialization through that same encoding.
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
 * A typed value, as built by EquipStats.buildAttributes.
 */
public final class Entry implements Message, Schema, Externalizable {

    static final Entry SCHEMA = new Entry();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer type;
    private Integer value;

    public Entry() {
    }

    public final Entry setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Entry setValue(Integer value) {
        this.value = value;
        return this;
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
        return new Entry();
    }

    public final Class typeClass() {
        return Entry.class;
    }

    public final String messageName() {
        return Entry.class.getSimpleName();
    }

    public final String messageFullName() {
        return Entry.class.getName();
    }

    /**
     * Always true because no field is required, so an Entry with neither type nor value set is
     * still written, as an empty message.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        Entry instance = (Entry) message;
        // A repeated tag 10 or 20 overwrites the earlier value, so the last one in the stream
        // wins.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.type = input.readUInt32();
                    break;
                case 20:
                    instance.value = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        Entry instance = (Entry) message;
        // Skipping nulls keeps an unset type or value off the wire, so a reader sees it as null
        // rather than 0.
        if (instance.type != null) {
            output.writeUInt32(10, instance.type, false);
        }
        if (instance.value != null) {
            output.writeUInt32(20, instance.value, false);
        }
    }

    /**
     * Names are the decimal field numbers: 20 maps to "20", and "20" maps back to 20.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
