/*
 * A two-field message, with id under field 10 and state under field 20, both unsigned 32-bit, that
 * is also its own protostuff schema. writeTo sends only the fields that are set, and mergeFrom
 * reads them until field 0.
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
 * One flag of a chapter profile: its id and state (1 is active).
 */
public final class FlagEntry implements Message, Schema, Externalizable {

    /**
     * Single shared schema instance; getSchema returns it as a raw Schema.
     */
    static final FlagEntry SCHEMA = new FlagEntry();

    private Integer id;
    private Integer state;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * An unset id reads as 0, so this getter cannot tell an id of 0 from no id.
     */
    public final Integer getId() {
        return id == null ? 0 : id;
    }

    public final FlagEntry setId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * getState gives 0 both for an unset state and for 0. hasState returns true only when a value
     * was set or read.
     */
    public final boolean hasState() {
        return state != null;
    }

    public final Integer getState() {
        return state == null ? 0 : state;
    }

    public final FlagEntry setState(Integer state) {
        this.state = state;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        FlagEntry m = (FlagEntry) obj;
        // Null fields are skipped. A FlagEntry with only state set writes just field 20 and, when
        // read back, still has a null id.
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.state != null) {
            output.writeUInt32(20, m.state.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        FlagEntry m = (FlagEntry) obj;
        // Reads until readFieldNumber returns 0; if field 20 appears twice, the later value
        // replaces the earlier one.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.state = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Unrecognised numbers are passed to the Input and not stored, so they do not
                    // survive a read followed by a write.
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
        return FlagEntry.class.getName();
    }

    @Override
    public final String messageName() {
        return FlagEntry.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return FlagEntry.class;
    }

    @Override
    public final Object newMessage() {
        return new FlagEntry();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are the decimal numbers: 20 becomes "20", and getFieldNumber throws
     * NumberFormatException on a non-numeric name.
     */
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
        // In Externalizable form, the writeTo output is framed with its length and read back by
        // readExternal through mergeFrom.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
