/*
 * Holds one record of an id and a flags word (unsigned 32-bit, fields 10 and 20) plus two repeated
 * nested lists, ItemEntry values in field 30 and ProgressItem values in field 40, and acts as its
 * own protostuff schema. With no setters, data arrives through mergeFrom, which appends one nested
 * element per field 30 or 40 occurrence until field 0 ends the message. writeTo emits only what is
 * set. Getters turn absent values into 0 or a fresh empty list, and hasBattles is the one way to
 * tell an absent field 30 from a present one.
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
 * Progress of one stage: its id, the flags word, the battle entries and the reward entries.
 */
public final class HeroInfo2 implements Message, Schema, Externalizable {

    /**
     * Shared schema instance; the schema methods read and write their message argument, not this
     * object's fields.
     */
    static final HeroInfo2 SCHEMA = new HeroInfo2();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer id;
    private Integer flags;
    /**
     * Stays null until the first field 30 is read, so after mergeFrom a non-null list holds at
     * least one entry.
     */
    private List<ItemEntry> battles;
    private List<ProgressItem> itemEntries;

    public HeroInfo2() {
    }

    /**
     * Returns a boxed Integer that is 0, not null, when field 10 was absent.
     */
    public final Integer getId() {
        return id == null ? 0 : id;
    }

    public final Integer getFlags() {
        return flags == null ? 0 : flags;
    }

    /**
     * The empty list for an absent field is new per call and not kept, so additions to it do not
     * reach the message.
     */
    public final List<ItemEntry> getBattleEntries() {
        return battles == null ? new ArrayList<ItemEntry>() : battles;
    }

    /**
     * True once any field 30 has been read; getBattleEntries alone returns an empty list in both
     * cases.
     */
    public final boolean hasBattles() {
        return battles != null;
    }

    public final List<ProgressItem> getItemEntries() {
        return itemEntries == null ? new ArrayList<ProgressItem>() : itemEntries;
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
        return new HeroInfo2();
    }

    public final Class typeClass() {
        return HeroInfo2.class;
    }

    public final String messageName() {
        return HeroInfo2.class.getSimpleName();
    }

    public final String messageFullName() {
        return HeroInfo2.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        HeroInfo2 instance = (HeroInfo2) message;
        // Reads until field number 0; unknown numbers go to the input's handler and may appear
        // anywhere among the known ones.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 gives a Java int, so an id above 2147483647 reads back negative.
                    instance.id = input.readUInt32();
                    break;
                case 20:
                    instance.flags = input.readUInt32();
                    break;
                case 30:
                    // Lists are created lazily and appended to, so merging a second payload into
                    // the same instance adds its entries after the first ones.
                    if (instance.battles == null) {
                        instance.battles = new ArrayList<ItemEntry>();
                    }
                    // A null target makes the ItemEntry schema create a new entry for this
                    // occurrence.
                    instance.battles.add((ItemEntry) input.mergeObject(null, ItemEntry.getSchema()));
                    break;
                case 40:
                    if (instance.itemEntries == null) {
                        instance.itemEntries = new ArrayList<ProgressItem>();
                    }
                    instance.itemEntries.add((ProgressItem) input.mergeObject(null, ProgressItem.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        HeroInfo2 instance = (HeroInfo2) message;
        if (instance.id != null) {
            output.writeUInt32(10, instance.id, false);
        }
        if (instance.flags != null) {
            output.writeUInt32(20, instance.flags, false);
        }
        if (instance.battles != null) {
            for (ItemEntry element : instance.battles) {
                // Null entries are left out, so a list of two entries and one null is written as
                // two field 30 values.
                if (element != null) {
                    output.writeObject(30, element, ItemEntry.getSchema(), true);
                }
            }
        }
        if (instance.itemEntries != null) {
            for (ProgressItem element : instance.itemEntries) {
                if (element != null) {
                    output.writeObject(40, element, ProgressItem.getSchema(), true);
                }
            }
        }
    }

    public final String getFieldName(int number) {
        // Names are the decimal field numbers; getFieldNumber throws NumberFormatException for any
        // other name.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
