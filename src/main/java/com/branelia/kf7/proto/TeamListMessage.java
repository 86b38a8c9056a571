/*
 * Holds a repeated list of QuestEntryMessage entries under tag 10; each one read becomes a new
 * element, and each element is written back as its own nested object. The class is its own
 * protostuff schema, and Java serialization is routed through the same writeTo and mergeFrom in
 * delimited graph form.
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

public final class TeamListMessage implements Message, Schema, Externalizable {

	static final TeamListMessage SCHEMA = new TeamListMessage();

	public static Schema<TeamListMessage> getSchema() {
		return SCHEMA;
	}

	private List entries;

	public TeamListMessage() {
	}

	public List<QuestEntryMessage> getEntries() {
		// When nothing was read, this returns a new empty list that is not stored, so adding to it
		// does not change the message.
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
		TeamListMessage m = (TeamListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.entries == null)
						m.entries = new ArrayList();
					// Passing null makes the input build a fresh QuestEntryMessage for each
					// occurrence, so every tag-10 field becomes its own list element, in wire
					// order.
					m.entries.add(input.mergeObject(null, QuestEntryMessage.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TeamListMessage m = (TeamListMessage) message;
		if (m.entries != null) {
			for (Object v : m.entries) {
				// Null elements are skipped, so a list of three with one null writes two entries
				// and reads back as two.
				if (v != null)
					output.writeObject(10, (QuestEntryMessage) v, QuestEntryMessage.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return TeamListMessage.class.getName();
	}

	public String messageName() {
		return TeamListMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new TeamListMessage();
	}

	public Class typeClass() {
		return TeamListMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
