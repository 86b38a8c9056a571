/*
 * Wraps a single optional RoleData as field 10 so that it can be nested inside RoleMessage, and
 * acts as both message and schema, like its sibling classes. writeTo skips a null data field, and
 * mergeFrom merges field 10 into any RoleData already held, using RoleData's schema. Every other
 * field number is handed back to the input to skip, and reading stops at the 0 marker.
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
 * Wrapper of one RoleData, as carried by RoleMessage.
 */
public final class RoleSection implements Message, Schema, Externalizable {

    /**
     * Shared instance that is never filled and is used only as the schema for all RoleSection
     * objects.
     */
    static final RoleSection SCHEMA = new RoleSection();

    private RoleData data;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasData() {
        return data != null;
    }

    /**
     * Edits made to the fallback object are dropped; call setData to keep them.
     */
    public final RoleData getData() {
        // A new, unstored RoleData when absent.
        return data == null ? new RoleData() : data;
    }

    public final RoleSection setData(RoleData data) {
        this.data = data;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleSection m = (RoleSection) obj;
        if (m.data != null) {
            // Written with repeated set to false, as one nested message rather than a list entry.
            output.writeObject(10, m.data, RoleData.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleSection m = (RoleSection) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merging into m.data means that a second field 10 in the same input, or a
                    // read into an already filled section, combines both RoleData values rather
                    // than keeping only the last.
                    m.data = input.mergeObject(m.data, RoleData.getSchema());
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
        return RoleSection.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleSection.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleSection.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleSection();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so any decoded section, even an empty one, counts as complete.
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
        // Java serialization reuses the protostuff encoding, framed with a length prefix.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
