/*
 * Serves as both message and protostuff schema for a PageHeader at field 10 and a Reply at field
 * 20, each written only when present. getSchema and cachedSchema return one shared instance, whose
 * writeTo and mergeFrom act on the message passed in. readExternal and writeExternal carry the
 * same encoding through Java serialization.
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

public final class SlotEntryMessage implements Message, Schema, Externalizable {

	static final SlotEntryMessage SCHEMA = new SlotEntryMessage();

	public static Schema<SlotEntryMessage> getSchema() {
		return SCHEMA;
	}

	private PageHeader ref;
	private Reply value;

	public SlotEntryMessage() {
	}

	public PageHeader getRef() {
		// Gives a fresh PageHeader when absent, not stored, so edits to it are not written.
		return ref == null ? new PageHeader() : ref;
	}

	public Reply getValue() {
		// Like getRef, an absent Reply comes back as a new object that the message does not keep.
		return value == null ? new Reply() : value;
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
		SlotEntryMessage m = (SlotEntryMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging into the current ref combines repeated field-10 occurrences instead
					// of keeping only the last one.
					m.ref = (PageHeader) input.mergeObject(m.ref, PageHeader.getSchema());
					break;
				case 20:
					m.value = (Reply) input.mergeObject(m.value, Reply.getSchema());
					break;
				default:
					// Unlisted field numbers are skipped by the input.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		SlotEntryMessage m = (SlotEntryMessage) message;
		// Null fields are left out, so a message built by the constructor writes no fields.
		if (m.ref != null)
			output.writeObject(10, m.ref, PageHeader.getSchema(), false);
		if (m.value != null)
			output.writeObject(20, m.value, Reply.getSchema(), false);
	}

	public String messageFullName() {
		return SlotEntryMessage.class.getName();
	}

	public String messageName() {
		return SlotEntryMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new SlotEntryMessage();
	}

	public Class typeClass() {
		return SlotEntryMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
