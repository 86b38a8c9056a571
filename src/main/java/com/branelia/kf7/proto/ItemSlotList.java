/*
 * Holds an ordered list of ItemSlot entries and encodes them as repeated nested field 10, with the
 * class acting as its own protostuff schema. mergeFrom creates the list on the first field 10 and
 * appends one freshly built slot for each occurrence. writeTo writes each non-null entry in list
 * order, and Java serialization goes through the same pair of methods.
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

public final class ItemSlotList implements Message, Schema, Externalizable {

	static final ItemSlotList SCHEMA = new ItemSlotList();

	public static Schema<ItemSlotList> getSchema() {
		return SCHEMA;
	}

	/**
	 * Stays null until mergeFrom reads a field 10.
	 */
	private List items;

	public ItemSlotList() {
	}

	public List<ItemSlot> getItems() {
		// When nothing was read, this returns a new empty list that is not stored, so adding to it
		// leaves the message empty.
		return items == null ? new ArrayList() : items;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ItemSlotList m = (ItemSlotList) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.items == null)
						m.items = new ArrayList();
					// Passing null makes each occurrence a new ItemSlot rather than a merge, so
					// three field-10 entries yield three list items in stream order.
					m.items.add(input.mergeObject(null, ItemSlot.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ItemSlotList m = (ItemSlotList) message;
		if (m.items != null) {
			for (Object v : m.items) {
				// Null entries are skipped, so a list [a, null, b] is read back as [a, b].
				if (v != null)
					output.writeObject(10, (ItemSlot) v, ItemSlot.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return ItemSlotList.class.getName();
	}

	public String messageName() {
		return ItemSlotList.class.getSimpleName();
	}

	public Object newMessage() {
		return new ItemSlotList();
	}

	public Class typeClass() {
		return ItemSlotList.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
