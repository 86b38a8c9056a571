/*
 * Groups a list of ItemEntry2 records (tag 10) with one Detail2 record (tag 20) and is its own
 * protostuff schema. The setters attach the list and the detail, and writeTo hands each to its
 * nested schema. mergeFrom rebuilds them, appending entries in wire order and merging repeated
 * detail records into one. Java serialization goes through the same pair via GraphIOUtil.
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

public final class ItemBundle implements Message, Schema, Externalizable {
    /**
     * Returned by cachedSchema and shared by all users, so it should be left empty.
     */
    static final ItemBundle SCHEMA = new ItemBundle();
    private List items;
    private Detail2 detail;

    public final ItemBundle setDetail(Detail2 detail2) {
        this.detail = detail2;
        return this;
    }

    /**
     * The list is kept by reference, so the caller's later changes show up in the next writeTo.
     * mergeFrom also appends to this same list.
     */
    public final ItemBundle setItems(List list) {
        this.items = list;
        return this;
    }

    /**
     * Writes the entries first, then the detail. A null entry is skipped, and a null list writes
     * nothing under tag 10.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ItemBundle itemBundle = (ItemBundle) obj;
        if (itemBundle.items != null) {
            for (ItemEntry2 itemEntry2 : (List<ItemEntry2>) itemBundle.items) {
                if (itemEntry2 != null) {
                    output.writeObject(10, itemEntry2, ItemEntry2.getSchema(), true);
                }
            }
        }
        if (itemBundle.detail != null) {
            output.writeObject(20, itemBundle.detail, Detail2.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ItemBundle itemBundle = (ItemBundle) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    // Created on the first entry only, so a message with no tag-10 records leaves
                    // items null.
                    if (itemBundle.items == null) {
                        itemBundle.items = new ArrayList();
                    }
                    // Each entry is decoded from null into a new ItemEntry2 and added at the end
                    // of the list.
                    itemBundle.items.add(input.mergeObject(null, ItemEntry2.getSchema()));
                    break;
                case 20:
                    // Passing in the existing detail merges a second tag-20 record into it instead
                    // of replacing it.
                    itemBundle.detail = (Detail2) input.mergeObject(itemBundle.detail, Detail2.getSchema());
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
        return ItemBundle.class.getName();
    }

    @Override
    public final String messageName() {
        return ItemBundle.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ItemBundle.class;
    }

    @Override
    public final Object newMessage() {
        return new ItemBundle();
    }

    /**
     * Always true, since no field is required.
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

    /**
     * Length-delimited, so readExternal can stop at the end of this message within a longer
     * stream.
     */
    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }
}
