/*
 * Wraps one nested ItemInfoMessage as protostuff field 10, with the class acting as its own
 * schema. mergeFrom delegates field 10 to the ItemInfoMessage schema, and writeTo writes the item
 * back through it when the item is set. getItem always returns an object, even when none arrived.
 * The Externalizable hooks reuse this schema.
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

public final class ItemInfoHolder implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance whose own item stays null.
	 */
	static final ItemInfoHolder SCHEMA = new ItemInfoHolder();

	public static Schema<ItemInfoHolder> getSchema() {
		return SCHEMA;
	}

	private ItemInfoMessage item;

	public ItemInfoHolder() {
	}

	public ItemInfoMessage getItem() {
		// When unset, each call returns a fresh ItemInfoMessage that is not kept, so edits to it
		// are lost.
		return item == null ? new ItemInfoMessage() : item;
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
		ItemInfoHolder m = (ItemInfoHolder) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// mergeObject merges into the existing item if present, otherwise into a new
					// one. Two occurrences of field 10 merge into one item.
					m.item = (ItemInfoMessage) input.mergeObject(m.item, ItemInfoMessage.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ItemInfoHolder m = (ItemInfoHolder) message;
		// An unset item produces an empty message, and reading that back leaves item null.
		if (m.item != null)
			output.writeObject(10, m.item, ItemInfoMessage.getSchema(), false);
	}

	public String messageFullName() {
		return ItemInfoHolder.class.getName();
	}

	public String messageName() {
		return ItemInfoHolder.class.getSimpleName();
	}

	public Object newMessage() {
		return new ItemInfoHolder();
	}

	public Class typeClass() {
		return ItemInfoHolder.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
