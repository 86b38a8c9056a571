/*
 * Carries a repeated list of BonusEntry messages under tag 10 and acts as its own protostuff
 * schema. setBonuses installs a caller's list, and writeTo emits one nested object per non-null
 * element. mergeFrom appends one freshly created BonusEntry per tag-10 field until the 0
 * terminator. The Externalizable hooks run Java serialization through these same two methods in
 * delimited graph form.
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
 * Layout section of the user data: the attribute bonuses of the player's troops (tag 10, one
 * BonusEntry each), which GameSession.pendingCollect keeps.
 */
public final class PageLayout implements Message, Schema, Externalizable {

    static final PageLayout SCHEMA = new PageLayout();


    /**
     * This raw list stays null until it is set or decoded. writeTo hands each non-null element to
     * BonusEntry's schema.
     */
    private List bonuses;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Never null; an absent list reads as a new empty one.
     */
    public final List getBonuses() {
        // The empty list returned for an absent field is not stored, so adding to it leaves this
        // message unchanged.
        return bonuses == null ? new ArrayList() : bonuses;
    }

    public final PageLayout setBonuses(List bonuses) {
        // Keeps the given list itself, not a copy, so later edits to that list change what writeTo
        // sends. Null clears the field.
        this.bonuses = bonuses;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        PageLayout m = (PageLayout) obj;
        if (m.bonuses != null) {
            for (Object bonus : m.bonuses) {
                if (bonus != null) {
                    // The true flag writes each bonus as a repeated field under tag 10, so a list
                    // [a, null, b] yields two entries.
                    output.writeObject(10, bonus, BonusEntry.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        PageLayout m = (PageLayout) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    if (m.bonuses == null) {
                        m.bonuses = new ArrayList();
                    }
                    // Passing null lets the schema create a new BonusEntry. Each occurrence is
                    // appended, so merging the same bytes twice doubles the entries instead of
                    // replacing them.
                    m.bonuses.add(input.mergeObject(null, BonusEntry.getSchema()));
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
        return PageLayout.class.getName();
    }

    @Override
    public final String messageName() {
        return PageLayout.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return PageLayout.class;
    }

    @Override
    public final Object newMessage() {
        return new PageLayout();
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
        // This is the inverse of getFieldName; a name that is not a number throws
        // NumberFormatException.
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
