/*
 * Holds a repeated list of StampEntryMessage records under field 10 and serializes it with
 * protostuff, acting as its own schema. Reading appends one fresh entry per record until field
 * number 0, so entries arrive in wire order. Writing walks the list and emits every non-null
 * element. Together with StampEntryMessage, StampHolder and StampDataMessage it forms a four-level
 * nesting.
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

public final class StampListMessage implements Message, Schema, Externalizable {

	static final StampListMessage SCHEMA = new StampListMessage();

	public static Schema<StampListMessage> getSchema() {
		return SCHEMA;
	}

	/**
	 * Stays null when no field-10 record has been read, and writeTo treats that the same as an
	 * empty list.
	 */
	private List entries;

	public StampListMessage() {
	}

	public List<StampEntryMessage> getEntries() {
		// The empty list returned for an unset field is fresh and unattached, so adding to it does
		// not change the message.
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
		StampListMessage m = (StampListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.entries == null)
						m.entries = new ArrayList();
					// Null as the first argument makes each record a new StampEntryMessage rather
					// than merging it into a previous one.
					m.entries.add(input.mergeObject(null, StampEntryMessage.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		StampListMessage m = (StampListMessage) message;
		if (m.entries != null) {
			for (Object v : m.entries) {
				// Null elements are dropped on write, so they do not survive a round trip; the
				// true flag marks field 10 as repeated.
				if (v != null)
					output.writeObject(10, (StampEntryMessage) v, StampEntryMessage.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return StampListMessage.class.getName();
	}

	public String messageName() {
		return StampListMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new StampListMessage();
	}

	public Class typeClass() {
		return StampListMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
