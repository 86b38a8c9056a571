/*
 * Holds a repeated list of SlotEntryMessage records and serializes it with protostuff, the class
 * serving as its own schema. mergeFrom reads field numbers until it gets 0 and appends one new
 * entry for each occurrence of field 10. writeTo emits each non-null entry back under field 10.
 * Java serialization goes through the same pair of methods in the delimited graph format.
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

public final class SlotListMessage implements Message, Schema, Externalizable {

	/**
	 * Single instance returned by both getSchema and cachedSchema, so every SlotListMessage shares
	 * one schema object.
	 */
	static final SlotListMessage SCHEMA = new SlotListMessage();

	public static Schema<SlotListMessage> getSchema() {
		return SCHEMA;
	}

	/**
	 * Raw list of SlotEntryMessage objects; it stays null until mergeFrom reads the first field-10
	 * record.
	 */
	private List entries;

	public SlotListMessage() {
	}

	public List<SlotEntryMessage> getEntries() {
		// When nothing has been read, the caller gets a fresh empty list that is not stored, so
		// adding to it leaves the message unchanged.
		return entries == null ? new ArrayList() : entries;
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
		SlotListMessage m = (SlotListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.entries == null)
						m.entries = new ArrayList();
					// Passing null makes protostuff create a new SlotEntryMessage for each
					// occurrence, so three field-10 records give a list of three.
					m.entries.add(input.mergeObject(null, SlotEntryMessage.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		SlotListMessage m = (SlotListMessage) message;
		if (m.entries != null) {
			for (Object v : m.entries) {
				// Null elements are skipped, so a list [a, null, b] is written as two records; the
				// true flag marks field 10 as repeated.
				if (v != null)
					output.writeObject(10, (SlotEntryMessage) v, SlotEntryMessage.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return SlotListMessage.class.getName();
	}

	public String messageName() {
		return SlotListMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new SlotListMessage();
	}

	public Class typeClass() {
		return SlotListMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
