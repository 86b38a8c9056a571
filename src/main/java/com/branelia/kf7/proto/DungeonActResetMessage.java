/*
 * Serializes a record of an act id, a difficulty, a mode and a list of 64-bit item values with
 * protostuff, and the class serves as its own Schema. mergeFrom reads tagged fields until the
 * input reports field 0, and writeTo emits each non-null field under the same numbers, 10 to 40.
 * writeExternal and readExternal route Java serialization through those two methods via
 * GraphIOUtil. The setters return this, so a message can be built in one chained expression before
 * it is written.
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

public final class DungeonActResetMessage implements Message, Schema, Externalizable {

	/**
	 * One shared instance acts as the schema for every message of this type; the schema methods
	 * only touch the message passed to them, so this instance's own fields play no part.
	 */
	static final DungeonActResetMessage SCHEMA = new DungeonActResetMessage();

	public static Schema<DungeonActResetMessage> getSchema() {
		return SCHEMA;
	}

	private Integer actId;
	private Integer difficulty;
	private Integer mode;
	/**
	 * Raw list: after a read it holds Long values, and writeTo accepts any Number element and
	 * takes its longValue.
	 */
	private List items;

	public DungeonActResetMessage() {
	}

	public DungeonActResetMessage setActId(Integer value) {
		this.actId = value;
		return this;
	}

	public DungeonActResetMessage setDifficulty(Integer value) {
		this.difficulty = value;
		return this;
	}

	public DungeonActResetMessage setMode(Integer value) {
		this.mode = value;
		return this;
	}

	public DungeonActResetMessage setItems(List value) {
		this.items = value;
		return this;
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
		DungeonActResetMessage m = (DungeonActResetMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.actId = input.readUInt32();
					break;
				case 20:
					m.difficulty = input.readUInt32();
					break;
				case 30:
					m.mode = input.readUInt32();
					break;
				case 40:
					// The list is created on the first field-40 entry, so a message with no items
					// keeps items null and writes nothing for it. Each later entry is appended, so
					// reading into an already filled message extends the list rather than
					// replacing it.
					if (m.items == null)
						m.items = new ArrayList();
					m.items.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DungeonActResetMessage m = (DungeonActResetMessage) message;
		if (m.actId != null)
			output.writeUInt32(10, m.actId, false);
		if (m.difficulty != null)
			output.writeUInt32(20, m.difficulty, false);
		if (m.mode != null)
			output.writeUInt32(30, m.mode, false);
		if (m.items != null) {
			for (Object v : m.items) {
				if (v != null)
					output.writeUInt64(40, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return DungeonActResetMessage.class.getName();
	}

	public String messageName() {
		return DungeonActResetMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new DungeonActResetMessage();
	}

	public Class typeClass() {
		return DungeonActResetMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
