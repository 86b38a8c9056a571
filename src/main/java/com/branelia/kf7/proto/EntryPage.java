/*
 * Encodes and decodes a page made of an optional header (tag 10) and a repeated list of entries
 * (tag 20), and is its own protostuff schema. writeTo passes each nested value to the PageHeader
 * or EntryItem schema. mergeFrom builds those values back, and getItems is the read side for
 * callers. Java serialization uses the same writeTo/mergeFrom pair through GraphIOUtil.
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

public final class EntryPage implements Message, Schema, Externalizable {
    static final EntryPage SCHEMA = new EntryPage();
    /**
     * A raw List of EntryItem. It stays null until the first tag-20 record is read.
     */
    private List entries;
    private PageHeader header;

    /**
     * Writes the header first, then one tag-20 record for each non-null entry. Null elements are
     * dropped, so the list [a, null, b] decodes as [a, b].
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        EntryPage entryPage = (EntryPage) obj;
        if (entryPage.header != null) {
            output.writeObject(10, entryPage.header, PageHeader.getSchema(), false);
        }
        if (entryPage.entries != null) {
            for (EntryItem entryItem : (List<EntryItem>) entryPage.entries) {
                if (entryItem != null) {
                    output.writeObject(20, entryItem, EntryItem.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        EntryPage entryPage = (EntryPage) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    // Passing in the current header means a second tag-10 record is merged into it
                    // rather than replacing it.
                    entryPage.header = (PageHeader) input.mergeObject(entryPage.header, PageHeader.getSchema());
                    break;
                case 20:
                    if (entryPage.entries == null) {
                        entryPage.entries = new ArrayList();
                    }
                    // Each tag-20 record starts from null, so every entry becomes a fresh
                    // EntryItem, appended in wire order.
                    entryPage.entries.add(input.mergeObject(null, EntryItem.getSchema()));
                    break;
                default:
                    input.handleUnknownField(readFieldNumber, this);
                    break;
            }
            readFieldNumber = input.readFieldNumber(this);
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return EntryPage.class.getName();
    }

    @Override
    public final String messageName() {
        return EntryPage.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return EntryPage.class;
    }

    @Override
    public final Object newMessage() {
        return new EntryPage();
    }

    /**
     * No required fields exist, so every page, even an empty one, is reported as initialized.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int i) {
        return Integer.toString(i);
    }

    @Override
    public final int getFieldNumber(String str) {
        return Integer.parseInt(str);
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    /**
     * With no entries read, this returns a new empty list that is not stored, so adding to it
     * leaves the page unchanged. Otherwise it returns the live list itself.
     */
    public final List getItems() {
        return this.entries == null ? new ArrayList() : this.entries;
    }

    /**
     * Gives static access to the shared schema instance, so callers can get it without creating a
     * page.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }
}
