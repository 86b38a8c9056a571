/*
 * Groups a role's four parts, each a nested protostuff message, and serves as its own schema for
 * encoding them. writeTo emits each part that is present as a nested object under 10, 20, 30 and
 * 40, using that part's shared schema. mergeFrom merges incoming nested objects into parts already
 * held instead of replacing them. The has methods tell a stored part from the default a getter
 * hands back, and Java serialization goes through the same two methods via GraphIOUtil.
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
 * The four parts of a role; a RoleMessage carries the brief and info under base and the extra and
 * store under state.
 */
public final class RoleData implements Message, Schema, Externalizable {

    static final RoleData SCHEMA = new RoleData();

    /**
     * Each part stays null until it is set or read from input, and writeTo skips null parts
     * entirely.
     */
    private RoleBrief brief;
    private RoleInfo info;
    private RoleExtra extra;
    private RoleStore store;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasBrief() {
        return brief != null;
    }

    public final RoleBrief getBrief() {
        // A new, unstored RoleBrief when absent.
        return brief == null ? new RoleBrief() : brief;
    }

    public final boolean hasInfo() {
        return info != null;
    }

    public final RoleInfo getInfo() {
        // A new, unstored RoleInfo when absent.
        return info == null ? new RoleInfo() : info;
    }

    /**
     * setInfo(null) removes the part, so writeTo then omits field 20.
     */
    public final RoleData setInfo(RoleInfo info) {
        this.info = info;
        return this;
    }

    public final boolean hasExtra() {
        return extra != null;
    }

    public final RoleExtra getExtra() {
        // A new, unstored RoleExtra when absent.
        return extra == null ? new RoleExtra() : extra;
    }

    public final RoleData setExtra(RoleExtra extra) {
        this.extra = extra;
        return this;
    }

    public final boolean hasStore() {
        return store != null;
    }

    public final RoleStore getStore() {
        // A new, unstored RoleStore when absent.
        return store == null ? new RoleStore() : store;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleData m = (RoleData) obj;
        // Fields are written in ascending number order; mergeFrom does not rely on that, since it
        // handles whatever numbers arrive.
        if (m.brief != null) {
            output.writeObject(10, m.brief, RoleBrief.getSchema(), false);
        }
        if (m.info != null) {
            output.writeObject(20, m.info, RoleInfo.getSchema(), false);
        }
        if (m.extra != null) {
            output.writeObject(30, m.extra, RoleExtra.getSchema(), false);
        }
        if (m.store != null) {
            output.writeObject(40, m.store, RoleStore.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleData m = (RoleData) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // mergeObject builds a new RoleBrief when m.brief is null and otherwise merges
                    // into it. For example, two field-10 blocks, the first with name "a" and the
                    // second empty, leave the name "a".
                    m.brief = input.mergeObject(m.brief, RoleBrief.getSchema());
                    break;
                case 20:
                    // Same merge rule for info, extra and store: a second block of the same number
                    // updates the held part field by field.
                    m.info = input.mergeObject(m.info, RoleInfo.getSchema());
                    break;
                case 30:
                    m.extra = input.mergeObject(m.extra, RoleExtra.getSchema());
                    break;
                case 40:
                    m.store = input.mergeObject(m.store, RoleStore.getSchema());
                    break;
                default:
                    // Unknown numbers are handed to the input through handleUnknownField rather
                    // than stored.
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
        return RoleData.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleData.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleData.class;
    }

    @Override
    public final Object newMessage() {
        // Gives the library a fresh RoleData when it must create one, for example when merging
        // into a null field of this type.
        return new RoleData();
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
        // Passes this as both message and schema, so Java serialization writes the same fields as
        // writeTo, inside a length-delimited block.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so parts already held and absent from the stream are kept.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
