/*
 * Wraps a single QuestProgressMessage as field 10 of a protostuff message that is also its own
 * schema. Encoding and decoding of the quest's contents are handed to QuestProgressMessage's
 * schema.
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

public final class QuestHolderMessage implements Message, Schema, Externalizable {

	static final QuestHolderMessage SCHEMA = new QuestHolderMessage();

	public static Schema<QuestHolderMessage> getSchema() {
		return SCHEMA;
	}

	private QuestProgressMessage quest;

	public QuestHolderMessage() {
	}

	/**
	 * When quest is absent, returns a new QuestProgressMessage that is not stored, so its getters
	 * all report 0 and an empty step list.
	 */
	public QuestProgressMessage getQuest() {
		return quest == null ? new QuestProgressMessage() : quest;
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
		QuestHolderMessage m = (QuestHolderMessage) message;
		// Stops at field number 0. Each field 10 merges into the quest already held, so a second
		// one overwrites its scalars and appends its steps instead of replacing the whole quest.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.quest = (QuestProgressMessage) input.mergeObject(m.quest, QuestProgressMessage.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		QuestHolderMessage m = (QuestHolderMessage) message;
		// An absent quest produces an empty body.
		if (m.quest != null)
			output.writeObject(10, m.quest, QuestProgressMessage.getSchema(), false);
	}

	public String messageFullName() {
		return QuestHolderMessage.class.getName();
	}

	public String messageName() {
		return QuestHolderMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new QuestHolderMessage();
	}

	public Class typeClass() {
		return QuestHolderMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
