/*
 * Holds an optional unsigned 32-bit id (field 10) and a repeated list of CountEntry messages
 * (field 20), and serves as its own protostuff schema. writeTo emits the id, then one field-20
 * occurrence for each non-null list element. mergeFrom appends one new CountEntry for each
 * field-20 occurrence and creates the list the first time it sees one.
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
import java.util.List;

/**
 * One extra item of a siege: its id and the arms it holds.
 */
public final class ExtraItemMsg implements Message, Schema, Externalizable {

    static final ExtraItemMsg SCHEMA = new ExtraItemMsg();

    private Integer id;
    private List arm;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final Integer getId() {
        // An absent id reads as 0, the same as an id set to 0; there is no hasId to tell them
        // apart.
        return id == null ? 0 : id;
    }

    public final ExtraItemMsg setId(Integer id) {
        this.id = id;
        return this;
    }

    public final boolean hasArm() {
        return arm != null;
    }

    public final List getArm() {
        // Returns a new, unstored list when arm is absent, so adding to it changes nothing in this
        // message; there is no setter, so only mergeFrom fills arm.
        return arm == null ? new ArrayList() : arm;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ExtraItemMsg m = (ExtraItemMsg) obj;
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.arm != null) {
            // Null elements are skipped: a list of [a, null, b] writes two entries and reads back
            // with size 2.
            for (Object o : m.arm) {
                if (o != null) {
                    // true marks field 20 as repeated, one occurrence per element.
                    output.writeObject(20, o, CountEntry.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ExtraItemMsg m = (ExtraItemMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 gives a Java int, so an unsigned value above Integer.MAX_VALUE
                    // arrives as a negative number.
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    if (m.arm == null) {
                        m.arm = new ArrayList();
                    }
                    // Passing null makes the schema build a fresh CountEntry for each occurrence,
                    // so merging the same bytes twice doubles the list.
                    m.arm.add(input.mergeObject(null, CountEntry.getSchema()));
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
        return ExtraItemMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return ExtraItemMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ExtraItemMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new ExtraItemMsg();
    }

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
