/*
 * Holds a list of Item messages, each sent as its own occurrence of field 10, and acts as its own
 * protostuff Schema. mergeFrom creates the list on the first item and appends one Item per
 * occurrence, and writeTo writes each non-null element in list order. The list stays null until an
 * item is read, which hasItems exposes. Java serialization runs through the same two methods via
 * GraphIOUtil.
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

/**
 * 物品列表。
 */
public final class ItemList2 implements Message, Schema, Externalizable {

    static final ItemList2 SCHEMA = new ItemList2();

    /**
     * 列表。
     */
    private List items;
    /**
     * 列表。
     */
    public final boolean hasItems() {
        return items != null;
    }
    /**
     * 列表。
     */
    @SuppressWarnings("unchecked")
    public final List getItems() {
        // A missing list yields a new empty ArrayList that is not stored, so adding to it leaves
        // this message unchanged.
        return items == null ? new ArrayList() : items;
    }
    /**
     * 列表。
     */
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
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
    public final boolean isInitialized(Object message) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void mergeFrom(Input input, Object message) throws IOException {
        final ItemList2 _proto = (ItemList2) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Creating the list lazily keeps items null when field 10 never appears. As a
                    // result, an empty list that is written out reads back as null, and hasItems
                    // turns from true to false.
                    if (_proto.items == null) {
						_proto.items = new ArrayList();
					}
                    // Passing null makes mergeObject build a new Item each time, so every
                    // occurrence becomes a separate element. Merging into a message that already
                    // has items appends to them.
                    _proto.items.add(input.mergeObject(null, Item.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final String messageFullName() {
        return ItemList2.class.getName();
    }

    @Override
    public final String messageName() {
        return ItemList2.class.getSimpleName();
    }

    @Override
    public final Object newMessage() {
        return new ItemList2();
    }

    @Override
    public final void readExternal(ObjectInput objectinput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
    }

    @Override
    public final Class<ItemList2> typeClass() {
        return ItemList2.class;
    }

    @Override
    public final void writeExternal(ObjectOutput objectoutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void writeTo(Output output, Object message) throws IOException {
        final ItemList2 _proto = (ItemList2) message;
        if (_proto.items != null) {
			for (final Iterator it = _proto.items.iterator(); it.hasNext(); ) {
				final Item next = (Item) it.next();
				// Null elements are skipped, so a list [a, null, b] writes two entries and reads
				// back with size 2.
				if (next != null) {
                    output.writeObject(10, next, Item.getSchema(), true);
                }
			}
		}
    }
}
