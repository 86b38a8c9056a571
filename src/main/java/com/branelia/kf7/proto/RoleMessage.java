/*
 * Holds one role record as three optional fields and is its own protostuff schema. writeTo emits
 * the id as unsigned field 10 and the two RoleSection values as nested messages 20 and 30.
 * mergeFrom reads them back, handing each section to RoleSection's schema, which in turn hands its
 * content to RoleData. One shared SCHEMA instance serves every RoleMessage, so writeTo and
 * mergeFrom read and write only the object passed to them. Null fields are not written, so after a
 * round trip hasBase and hasState still tell an absent section from an empty one.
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
 * An account's role: its id, the base section (brief and info) and the state section (extra and
 * store).
 */
public final class RoleMessage implements Message, Schema, Externalizable {

    /**
     * Used only as a schema: its own fields stay null, and getSchema and cachedSchema both hand
     * out this one instance.
     */
    static final RoleMessage SCHEMA = new RoleMessage();

    private Integer id;
    private RoleSection base;
    private RoleSection state;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * A null id reads as 0, so here an unset id and an id of 0 look the same; only writeTo sees
     * the difference, because it skips a null id.
     */
    public final int getId() {
        return id == null ? 0 : id;
    }

    public final RoleMessage setId(Integer id) {
        this.id = id;
        return this;
    }

    public final boolean hasBase() {
        return base != null;
    }

    /**
     * Changes made to the fallback object are lost unless it is passed to setBase; check hasBase
     * first when absence matters.
     */
    public final RoleSection getBase() {
        // A new, unstored RoleSection when absent.
        return base == null ? new RoleSection() : base;
    }

    public final RoleMessage setBase(RoleSection base) {
        this.base = base;
        return this;
    }

    public final boolean hasState() {
        return state != null;
    }

    public final RoleSection getState() {
        // A new, unstored RoleSection when absent.
        return state == null ? new RoleSection() : state;
    }

    public final RoleMessage setState(RoleSection state) {
        this.state = state;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleMessage m = (RoleMessage) obj;
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        // Only a null section is skipped; an empty RoleSection set here is still written as an
        // empty nested message, so hasBase is true after reading it back.
        if (m.base != null) {
            output.writeObject(20, m.base, RoleSection.getSchema(), false);
        }
        if (m.state != null) {
            output.writeObject(30, m.state, RoleSection.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleMessage m = (RoleMessage) obj;
        // readFieldNumber yields 0 at the end of the message, which ends the loop; fields may
        // arrive in any order, and a number seen twice is handled twice.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    // mergeObject merges into the base already held, so reading into a filled
                    // object combines old and new sections instead of replacing them; when base is
                    // null it builds a fresh RoleSection.
                    m.base = input.mergeObject(m.base, RoleSection.getSchema());
                    break;
                case 30:
                    m.state = input.mergeObject(m.state, RoleSection.getSchema());
                    break;
                default:
                    // Numbers other than 10, 20 and 30 go back to the input to be skipped, so an
                    // unexpected field such as 40 does not stop the read.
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
        return RoleMessage.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleMessage.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleMessage.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleMessage();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are just the decimal field numbers: 20 becomes "20", and
        // getFieldNumber("20") gives 20 back, while a non-numeric name throws
        // NumberFormatException.
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes this object into the Java serialization stream as one length-delimited protostuff
        // message in graph mode; readExternal reads the same framing back.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
