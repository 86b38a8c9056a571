/*
 * Holds one record of six optional numbers and three lists of nested messages, and is its own
 * protostuff schema. The numbers go under fields 10 to 60: id as unsigned 64-bit, the rest as
 * unsigned 32-bit. items, subEvents and extras go as repeated fields 70, 80 and 90, holding
 * HeroInfo, FlagInfo and CountInfo messages. Getters turn null into 0 or a new empty list, and the
 * has methods tell an unset field from one set to 0 or empty. writeTo and mergeFrom must keep the
 * same number-to-field pairing, since that pairing is the only link between them.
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
 * One fight record: its id, type and template index, its kind, level and count, and its items (the
 * hero's props as they were, in the form of a hero's own), sub events and extras.
 */
public final class FightInfo implements Message, Schema, Externalizable {

    /**
     * This shared instance is handed out by getSchema and cachedSchema. Its schema methods work on
     * the message argument, so it needs no state of its own.
     */
    static final FightInfo SCHEMA = new FightInfo();

    /**
     * Fields are boxed so that null means unset; null fields and null lists are left out by
     * writeTo.
     */
    private Long id;
    private Integer type;
    private Integer findex;
    private Integer kind;
    private Integer level;
    private Integer count;
    private List items;
    private List subEvents;
    private List extras;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Returns 0L when unset, the same value as an id that was read as 0.
     */
    public final Long getId() {
        return id == null ? 0L : id;
    }

    public final FightInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final FightInfo setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * findex is assigned only in mergeFrom, from field 30. On a message built with setters it
     * stays unset and reads as 0.
     */
    public final Integer getFindex() {
        return findex == null ? 0 : findex;
    }

    public final int getKind() {
        return kind == null ? 0 : kind;
    }

    public final FightInfo setKind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public final int getLevel() {
        return level == null ? 0 : level;
    }

    public final FightInfo setLevel(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * getCount returns 0 both for an unset count and for a count of 0; hasCount separates them.
     * Only a set count, even 0, is written.
     */
    public final boolean hasCount() {
        return count != null;
    }

    public final int getCount() {
        return count == null ? 0 : count;
    }

    public final FightInfo setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final boolean hasItems() {
        return items != null;
    }

    /**
     * An unset list yields a fresh empty list that is not stored, so an add on it is lost; use
     * setItems to attach a list. setItems keeps the caller's list itself, so later changes to that
     * list show in the message.
     */
    public final List getItems() {
        return items == null ? new ArrayList() : items;
    }

    public final FightInfo setItems(List items) {
        this.items = items;
        return this;
    }

    public final boolean hasSubEvents() {
        return subEvents != null;
    }

    /**
     * subEvents and extras are filled only by mergeFrom. Like getItems, these getters return an
     * unstored empty list when the field is unset.
     */
    public final List getSubEvents() {
        return subEvents == null ? new ArrayList() : subEvents;
    }

    public final boolean hasExtras() {
        return extras != null;
    }

    public final List getExtras() {
        return extras == null ? new ArrayList() : extras;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        FightInfo m = (FightInfo) obj;
        if (m.id != null) {
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.type != null) {
            output.writeUInt32(20, m.type.intValue(), false);
        }
        if (m.findex != null) {
            output.writeUInt32(30, m.findex.intValue(), false);
        }
        if (m.kind != null) {
            output.writeUInt32(40, m.kind.intValue(), false);
        }
        if (m.level != null) {
            output.writeUInt32(50, m.level.intValue(), false);
        }
        if (m.count != null) {
            output.writeUInt32(60, m.count.intValue(), false);
        }
        // Each non-null element becomes its own field-70 entry with the repeated flag set. Nulls
        // are dropped, so a list of three with one null writes two entries.
        if (m.items != null) {
            for (Object o : m.items) {
                if (o != null) {
                    output.writeObject(70, o, HeroInfo.getSchema(), true);
                }
            }
        }
        if (m.subEvents != null) {
            for (Object o : m.subEvents) {
                if (o != null) {
                    output.writeObject(80, o, FlagInfo.getSchema(), true);
                }
            }
        }
        if (m.extras != null) {
            for (Object o : m.extras) {
                if (o != null) {
                    output.writeObject(90, o, CountInfo.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        FightInfo m = (FightInfo) obj;
        // Loops until readFieldNumber returns 0. A repeated scalar number overwrites, while 70, 80
        // and 90 append, so merging the same bytes twice doubles the lists but leaves the numbers
        // unchanged.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.findex = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.kind = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.level = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.count = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    if (m.items == null) {
                        m.items = new ArrayList();
                    }
                    // mergeObject with null builds a new HeroInfo for each entry instead of
                    // merging into an earlier one, which keeps every entry a separate list
                    // element.
                    m.items.add(input.mergeObject(null, HeroInfo.getSchema()));
                    break;
                case 80:
                    if (m.subEvents == null) {
                        m.subEvents = new ArrayList();
                    }
                    m.subEvents.add(input.mergeObject(null, FlagInfo.getSchema()));
                    break;
                case 90:
                    if (m.extras == null) {
                        m.extras = new ArrayList();
                    }
                    m.extras.add(input.mergeObject(null, CountInfo.getSchema()));
                    break;
                default:
                    // Any other number goes to the Input's unknown-field handling and is not kept
                    // on the message.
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
        return FightInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return FightInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return FightInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new FightInfo();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Names are decimal field numbers, e.g. 70 maps to "70"; a non-numeric name makes
     * getFieldNumber throw NumberFormatException.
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
        // Java serialization is routed through writeTo in a length-delimited frame. readExternal
        // reads it back with mergeFrom, merging into whatever this instance already holds.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
