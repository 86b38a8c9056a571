/*
 * Carries a repeated list of unsigned 32-bit integers under tag 10 and an optional count under tag
 * 20, acting as its own protostuff schema. writeTo emits one tag-10 value per non-null list
 * element, then the count. mergeFrom appends each tag-10 value it reads and overwrites count with
 * the last one seen. Nothing in this class ties count to the size of the list.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntListMessage implements Message, Schema, Externalizable {
    static final IntListMessage SCHEMA;
    private List items;
    private Integer count;

    static  {
        SCHEMA = new IntListMessage();
    }

    /**
     * Externalizable requires this public no-argument constructor, which it uses to create the
     * object before readExternal runs.
     */
    public IntListMessage() {
    }

    public final Schema cachedSchema() {
        return IntListMessage.SCHEMA;
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * A name that is not a decimal number throws NumberFormatException from Integer.parseInt.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Reads until readFieldNumber returns 0. Repeated tag-10 values keep their wire order: values
     * 5, 7, 5 become [5, 7, 5], duplicates included.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        IntListMessage message = (IntListMessage) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    if (message.items == null) {
                        message.items = new ArrayList();
                    }

                    // Adds to any list already present, including one handed to setItems, rather
                    // than starting a new one.
                    message.items.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 20:
                    message.count = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }

            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return IntListMessage.class.getName();
    }

    public final String messageName() {
        return IntListMessage.class.getSimpleName();
    }

    public final Object newMessage() {
        return new IntListMessage();
    }

    /**
     * Merging into this instance appends to items instead of clearing it first.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return IntListMessage.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    public final void writeTo(Output output, Object obj) throws IOException {
        IntListMessage message = (IntListMessage) obj;
        if (message.items != null) {
            Iterator iterator = message.items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Null elements are dropped, so [1, null, 2] is written as two values and reads
                // back as [1, 2].
                if (item != null) {
                    // The cast requires every non-null element to be an Integer; any other type
                    // fails with ClassCastException.
                    output.writeUInt32(10, ((Integer) item).intValue(), true);
                }
            }
        }

        if (message.count != null) {
            output.writeUInt32(20, message.count.intValue(), false);
        }
    }

    public final IntListMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public final IntListMessage setItems(List items) {
        this.items = items;
        return this;
    }
}
