/*
 * Pairs two nested messages, a TypedEntry header at field 10 and a HeroInfo2 at field 20, and
 * encodes them with protostuff, the class serving as its own Schema. Reading merges each nested
 * message into whatever is already held, writing skips absent ones, and the getters hand back
 * fresh empty instances when a part is missing. Java serialization goes through the same encoding
 * via GraphIOUtil.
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
 * One entry of an EntryPage: a header whose type says what to do, and the stage progress.
 */
public final class EntryItem implements Message, Schema, Externalizable {

    static final EntryItem SCHEMA = new EntryItem();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private TypedEntry header;
    private HeroInfo2 info;

    public EntryItem() {
    }

    /**
     * There is no has method or setter, so through this getter a missing header looks the same as
     * an empty one, and the new TypedEntry returned is not stored.
     */
    public final TypedEntry getHeader() {
        return header == null ? new TypedEntry() : header;
    }

    public final HeroInfo2 getInfo() {
        return info == null ? new HeroInfo2() : info;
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
        return new EntryItem();
    }

    public final Class typeClass() {
        return EntryItem.class;
    }

    public final String messageName() {
        return EntryItem.class.getSimpleName();
    }

    public final String messageFullName() {
        return EntryItem.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        EntryItem instance = (EntryItem) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Handing mergeObject the current header means two field-10 sections build one
                    // combined TypedEntry, rather than the second replacing the first.
                    instance.header = (TypedEntry) input.mergeObject(instance.header, TypedEntry.getSchema());
                    break;
                case 20:
                    instance.info = (HeroInfo2) input.mergeObject(instance.info, HeroInfo2.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        EntryItem instance = (EntryItem) message;
        if (instance.header != null) {
            output.writeObject(10, instance.header, TypedEntry.getSchema(), false);
        }
        // Each nested part is written with false for the repeated flag and through its own type's
        // schema.
        if (instance.info != null) {
            output.writeObject(20, instance.info, HeroInfo2.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
