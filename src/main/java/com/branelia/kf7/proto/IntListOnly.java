/*
 * Wraps a single repeated list of unsigned 32-bit integers stored under tag 1 and serves as its
 * own protostuff schema. writeTo writes one tag-1 value per non-null element, and mergeFrom
 * appends each tag-1 value back onto the list. writeExternal and readExternal route Java
 * serialization through GraphIOUtil with a length prefix.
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

public final class IntListOnly implements Message, Schema, Externalizable {
    static final IntListOnly SCHEMA;
    private List values;

    static  {
        SCHEMA = new IntListOnly();
    }

    /**
     * Externalizable creates the object through this public no-argument constructor before calling
     * readExternal.
     */
    public IntListOnly() {
    }

    public final Schema cachedSchema() {
        return IntListOnly.SCHEMA;
    }

    /**
     * Returns the tag as text, e.g. 1 becomes "1"; getFieldNumber parses it back.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Stops when readFieldNumber returns 0, and any tag other than 1 goes to handleUnknownField.
     * If no tag-1 fields arrive, the list stays null rather than becoming empty.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        IntListOnly message = (IntListOnly) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 1:
                    if (message.values == null) {
                        message.values = new ArrayList();
                    }

                    message.values.add(Integer.valueOf(input.readUInt32()));
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }

            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return IntListOnly.class.getName();
    }

    public final String messageName() {
        return IntListOnly.class.getSimpleName();
    }

    public final Object newMessage() {
        return new IntListOnly();
    }

    /**
     * Merges into this instance, so values read from the stream are appended to any list already
     * held.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return IntListOnly.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * A null list and an empty list both write nothing, so either one reads back as a null list.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        IntListOnly message = (IntListOnly) obj;
        if (message.values != null) {
            Iterator iterator = message.values.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item != null) {
                    // Each element must be an Integer. The true flag marks tag 1 as repeated.
                    output.writeUInt32(1, ((Integer) item).intValue(), true);
                }
            }
        }
    }

    public final IntListOnly setValues(List values) {
        this.values = values;
        return this;
    }
}
