/*
 * Carries a Header2 under field 10 and a repeated list of ItemEntry objects under field 20, and
 * acts as its own protostuff schema. The shared SCHEMA instance drives writeTo and mergeFrom, and
 * readExternal and writeExternal send Java serialization through the same pair as a
 * length-delimited graph. Reading field 20 appends one entry per occurrence, so merging into a
 * message that already has entries extends its list instead of replacing it.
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

public final class ItemListMessage implements Message, Schema, Externalizable {
	
	/**
	 * Single instance that serves as the schema for every ItemListMessage; the schema methods read
	 * field data only from the message argument, never from this instance.
	 */
	static final ItemListMessage SCHEMA = new ItemListMessage();
	
	private Header2 position;
	public Header2 getPosition() {
		// When the field is unset, a new empty Header2 is returned and not stored, so changes made
		// to it do not reach the message.
		return this.position == null ? new Header2() : this.position;
	}
	
	private List itemEntries;
	public boolean hasItemEntries() {
		return this.itemEntries != null;
	}
	public List getItemEntries() {
		return this.itemEntries == null ? new ArrayList() : this.itemEntries;
	}
	
	// Schema methods
	public ItemListMessage() {}
	public Object newMessage() {
		return new ItemListMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return ItemListMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return ItemListMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return ItemListMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		ItemListMessage m = (ItemListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.position = input.mergeObject(m.position, Header2.getSchema());
					break;
				case 20:
					if (m.itemEntries == null)
						m.itemEntries = new ArrayList();
					// Passing null makes mergeObject build a fresh ItemEntry for each occurrence
					// instead of merging into an earlier one.
					m.itemEntries.add(input.mergeObject(null, ItemEntry.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		ItemListMessage m = (ItemListMessage) message;
		if (m.position != null)
			output.writeObject(10, m.position, Header2.getSchema(), false);
		if (m.itemEntries != null) {
			// Null list elements are skipped, so [a, null, b] is written as two field-20 entries
			// and reads back as a list of size 2.
			for (Iterator iterator = m.itemEntries.iterator(); iterator.hasNext();) {
				ItemEntry itemEntry = (ItemEntry) iterator.next();
				if (itemEntry != null)
					output.writeObject(20, itemEntry, ItemEntry.getSchema(), true);
			}
		}
	}
}
