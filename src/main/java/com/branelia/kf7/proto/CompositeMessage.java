/*
 * Holds two optional unsigned 32-bit numbers and two repeated lists of nested objects, and acts as
 * its own protostuff schema, so one class both carries the data and encodes it. writeTo emits tags
 * 10 and 20 as scalars. It then writes each non-null element of entries as tag 30 and of links as
 * tag 40, using the Entry and Link schemas. mergeFrom reads the same tags back in whatever order
 * they arrive. Java serialization goes through writeExternal and readExternal, which hand this
 * object to GraphIOUtil as both message and schema with a length prefix.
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
import java.util.Iterator;
import java.util.List;

public final class CompositeMessage implements Message, Schema, Externalizable {
    /**
     * One shared instance is returned by cachedSchema. Every Schema method here reads and writes
     * the obj argument rather than this instance's fields, so one instance can serve all messages.
     */
    static final CompositeMessage SCHEMA;
    private Integer major;
    private Integer minor;
    private List entries;
    private List links;

    static  {
        SCHEMA = new CompositeMessage();
    }

    /**
     * Externalizable needs a public no-argument constructor, because it creates the object before
     * calling readExternal.
     */
    public CompositeMessage() {
    }

    public final Schema cachedSchema() {
        return CompositeMessage.SCHEMA;
    }

    /**
     * Field names are just the decimal tag numbers, e.g. 30 maps to "30", so formats that key
     * fields by name round-trip through getFieldNumber.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * This is the inverse of getFieldName; a non-numeric name throws NumberFormatException from
     * Integer.parseInt.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * No required fields are checked, so any mix of null fields is accepted for reading and
     * writing.
     */
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Loops until readFieldNumber returns 0, which marks the end of the message. Scalars are
     * overwritten by their last occurrence, while list fields append: an object whose entries
     * already holds two items, merged with three tag-30 records, ends with five. Tags other than
     * 10, 20, 30 and 40 go to handleUnknownField with this schema.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        CompositeMessage message = (CompositeMessage) obj;
        int i = input.readFieldNumber(this);
        while (i != 0) {
            switch (i) {
                case 10:
                    // readUInt32 yields a Java int, so a wire value above 2147483647 comes back
                    // negative, e.g. 4294967295 becomes -1.
                    message.major = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    message.minor = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    if (message.entries == null) {
                        message.entries = new ArrayList();
                    }

                    // Passing null lets the Entry schema build a fresh object for each occurrence.
                    // The result is appended to the existing list, including one supplied through
                    // setEntries.
                    message.entries.add(input.mergeObject(null, Entry.getSchema()));
                    break;
                case 40:
                    if (message.links == null) {
                        message.links = new ArrayList();
                    }

                    message.links.add(input.mergeObject(null, Link.getSchema()));
                    break;
                default:
                    input.handleUnknownField(i, this);
                    break;
            }
            i = input.readFieldNumber(this);
        }
    }

    public final String messageFullName() {
        return CompositeMessage.class.getName();
    }

    public final String messageName() {
        return CompositeMessage.class.getSimpleName();
    }

    public final Object newMessage() {
        return new CompositeMessage();
    }

    /**
     * Merges into this instance, so fields absent from the stream keep their current values and
     * lists grow instead of being replaced.
     */
    public final void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public final Class typeClass() {
        return CompositeMessage.class;
    }

    public final void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    /**
     * Fields go out in ascending tag order. Null scalars are left off the wire entirely rather
     * than written as zero.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        CompositeMessage message = (CompositeMessage) obj;
        if (message.major != null) {
            output.writeUInt32(10, message.major.intValue(), false);
        }

        if (message.minor != null) {
            output.writeUInt32(20, message.minor.intValue(), false);
        }

        if (message.entries != null) {
            Iterator entryIterator = message.entries.iterator();
            while (entryIterator.hasNext()) {
                Object entry = entryIterator.next();
                // Null elements are skipped, so a list [a, null, b] is written as two tag-30
                // records and reads back as a two-element list.
                if (entry != null) {
                    // The true flag marks tag 30 as a repeated field.
                    output.writeObject(30, (Entry) entry, Entry.getSchema(), true);
                }
            }
        }

        if (message.links != null) {
            Iterator linkIterator = message.links.iterator();
            while (linkIterator.hasNext()) {
                Object link = linkIterator.next();
                if (link != null) {
                    output.writeObject(40, (Link) link, Link.getSchema(), true);
                }
            }
        }
    }

    public final CompositeMessage setMajor(Integer major) {
        this.major = major;
        return this;
    }

    /**
     * Keeps the given list reference without copying it, so later changes to the caller's list
     * show up in the next writeTo.
     */
    public final CompositeMessage setEntries(List entries) {
        this.entries = entries;
        return this;
    }

    public final CompositeMessage setMinor(Integer minor) {
        this.minor = minor;
        return this;
    }

    public final CompositeMessage setLinks(List links) {
        this.links = links;
        return this;
    }
}
