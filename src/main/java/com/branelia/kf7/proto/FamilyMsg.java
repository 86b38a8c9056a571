/*
 * Holds an unsigned 64-bit id (field 10), two repeated CountEntry lists (fields 20 and 40), a
 * nested EntryInfo (field 30), a nested Vector2 (field 50) and an unsigned 32-bit count (field
 * 60), and serves as its own protostuff schema. writeTo sends the set fields in ascending field
 * number, with one occurrence per non-null list element. mergeFrom creates each list on its first
 * element and appends to it, and it merges nested messages into any already present. A field left
 * null is omitted on write and stays null after a read, so the has-methods survive a round trip.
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
 * Data of a family or fief: its id, its member units, its building slot, its extras, and the hero
 * entry and count of the reinforcement it holds.
 */
public final class FamilyMsg implements Message, Schema, Externalizable {

    static final FamilyMsg SCHEMA = new FamilyMsg();

    private Long id;
    /**
     * memberList has no setter, so only mergeFrom fills it.
     */
    private List memberList;
    private EntryInfo info;
    /**
     * The elements of extraList go through the CountEntry schema under field 40, the same way as
     * memberList.
     */
    private List extraList;
    private Vector2 hero;
    private Integer count;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final long getId() {
        // An absent id reads as 0L; there is no hasId, so an id of 0 and no id look alike.
        return id == null ? 0L : id;
    }

    public final FamilyMsg setId(Long id) {
        this.id = id;
        return this;
    }

    public final List getMemberList() {
        // Returns a new, unstored list when memberList is absent, so adding to it leaves the
        // message unchanged.
        return memberList == null ? new ArrayList() : memberList;
    }

    public final boolean hasInfo() {
        return info != null;
    }

    public final EntryInfo getInfo() {
        // A new, unstored EntryInfo when absent.
        return info == null ? new EntryInfo() : info;
    }

    public final FamilyMsg setInfo(EntryInfo info) {
        this.info = info;
        return this;
    }

    public final List getExtraList() {
        return extraList == null ? new ArrayList() : extraList;
    }

    public final FamilyMsg setExtraList(List extraList) {
        // Keeps the caller's list itself, so a later mergeFrom appends to that same list.
        this.extraList = extraList;
        return this;
    }

    public final boolean hasHero() {
        return hero != null;
    }

    public final Vector2 getHero() {
        // A new, unstored Vector2 when absent.
        return hero == null ? new Vector2() : hero;
    }

    public final FamilyMsg setHero(Vector2 hero) {
        this.hero = hero;
        return this;
    }

    public final boolean hasCount() {
        return count != null;
    }

    public final int getCount() {
        // Unboxes count and gives 0 when it is absent; hasCount tells that case apart from a
        // stored 0.
        return count == null ? 0 : count;
    }

    public final FamilyMsg setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        FamilyMsg m = (FamilyMsg) obj;
        if (m.id != null) {
            // The id goes out as unsigned 64 bits; readUInt64 returns a long, so a value above
            // Long.MAX_VALUE comes back negative.
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.memberList != null) {
            // Null elements are skipped, so [a, null, b] writes two field-20 occurrences and reads
            // back as a two-element list.
            for (Object o : m.memberList) {
                if (o != null) {
                    // true marks a repeated field, one occurrence per element.
                    output.writeObject(20, o, CountEntry.getSchema(), true);
                }
            }
        }
        if (m.info != null) {
            output.writeObject(30, m.info, EntryInfo.getSchema(), false);
        }
        if (m.extraList != null) {
            for (Object o : m.extraList) {
                if (o != null) {
                    output.writeObject(40, o, CountEntry.getSchema(), true);
                }
            }
        }
        if (m.hero != null) {
            output.writeObject(50, m.hero, Vector2.getSchema(), false);
        }
        if (m.count != null) {
            output.writeUInt32(60, m.count.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        FamilyMsg m = (FamilyMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    if (m.memberList == null) {
                        m.memberList = new ArrayList();
                    }
                    // A null target makes a fresh CountEntry for each occurrence, so merging the
                    // same bytes twice doubles the list.
                    m.memberList.add(input.mergeObject(null, CountEntry.getSchema()));
                    break;
                case 30:
                    // Merges into an existing info, so a second field 30 combines with the first
                    // rather than replacing it.
                    m.info = input.mergeObject(m.info, EntryInfo.getSchema());
                    break;
                case 40:
                    if (m.extraList == null) {
                        m.extraList = new ArrayList();
                    }
                    m.extraList.add(input.mergeObject(null, CountEntry.getSchema()));
                    break;
                case 50:
                    m.hero = input.mergeObject(m.hero, Vector2.getSchema());
                    break;
                case 60:
                    // A later field 60 overwrites an earlier one; scalar fields do not merge.
                    m.count = Integer.valueOf(input.readUInt32());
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
        return FamilyMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return FamilyMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return FamilyMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new FamilyMsg();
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
