/*
 * Protostuff message holding one optional Vector2 in field 10 and a repeated list of Vector2
 * entries in field 20, with the instance serving as its own Schema. hasPrimary and hasExtras tell
 * a set field from one whose getter would hand back a fresh default. writeTo emits the primary and
 * then each non-null extra as its own field-20 occurrence. mergeFrom rebuilds the list by
 * appending one decoded Vector2 per occurrence.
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
 * Rewards of one production task: the primary hero entry and the extra ones.
 */
public final class RewardBundleInfo implements Message, Schema, Externalizable {

    static final RewardBundleInfo SCHEMA = new RewardBundleInfo();

    private Vector2 primary;
    private List extras;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasPrimary() {
        return primary != null;
    }

    public final Vector2 getPrimary() {
        // A new, unstored Vector2 when absent.
        return primary == null ? new Vector2() : primary;
    }

    public final RewardBundleInfo setPrimary(Vector2 primary) {
        this.primary = primary;
        return this;
    }

    public final boolean hasExtras() {
        return extras != null;
    }

    /**
     * An absent list comes back as a new ArrayList that is not kept, so items added to it do not
     * appear in the message.
     */
    public final List getExtras() {
        return extras == null ? new ArrayList() : extras;
    }

    /**
     * Counts the stored list only, so with extras null this is 0 while getExtras() gives a fresh
     * empty list.
     */
    public final int getExtraCount() {
        return extras == null ? 0 : extras.size();
    }

    /**
     * Reads the stored list directly with no default, so call it only with 0 <= index <
     * getExtraCount(): a null list throws NullPointerException and a bad index throws
     * IndexOutOfBoundsException.
     */
    public final Vector2 getExtra(int index) {
        return (Vector2) extras.get(index);
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RewardBundleInfo m = (RewardBundleInfo) obj;
        if (m.primary != null) {
            output.writeObject(10, m.primary, Vector2.getSchema(), false);
        }
        if (m.extras != null) {
            for (Object o : m.extras) {
                if (o != null) {
                    // The true argument tells the Output this is one element of a repeated field,
                    // so three extras go out as three field-20 entries.
                    output.writeObject(20, o, Vector2.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RewardBundleInfo m = (RewardBundleInfo) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.primary = input.mergeObject(m.primary, Vector2.getSchema());
                    break;
                case 20:
                    if (m.extras == null) {
                        m.extras = new ArrayList();
                    }
                    // mergeObject with null makes a new Vector2 for each occurrence, so entries
                    // are appended rather than merged, and decoding into a bundle that already
                    // holds extras adds to them.
                    m.extras.add(input.mergeObject(null, Vector2.getSchema()));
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
        return RewardBundleInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return RewardBundleInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RewardBundleInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new RewardBundleInfo();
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
