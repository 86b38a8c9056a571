/*
 * Serializes a record of an act id, a dungeon id, a stage, a 64-bit time and a nested Detail2 with
 * protostuff, and the class doubles as its own Schema. Reading loops over tagged fields 10 to 50
 * until field 0, storing each scalar and merging the nested Detail2 into any instance already
 * present. Writing emits only the non-null fields, in the same order. writeExternal and
 * readExternal route Java serialization through the same pair.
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

public final class DungeonClearMessage implements Message, Schema, Externalizable {

	static final DungeonClearMessage SCHEMA = new DungeonClearMessage();

	public static Schema<DungeonClearMessage> getSchema() {
		return SCHEMA;
	}

	private Integer actId;
	private Integer dungeonId;
	private Integer stage;
	private Long time;
	private Detail2 detail;

	public DungeonClearMessage() {
	}

	public DungeonClearMessage setActId(Integer value) {
		this.actId = value;
		return this;
	}

	public DungeonClearMessage setDungeonId(Integer value) {
		this.dungeonId = value;
		return this;
	}

	public DungeonClearMessage setStage(Integer value) {
		this.stage = value;
		return this;
	}

	public DungeonClearMessage setTime(Long value) {
		this.time = value;
		return this;
	}

	public DungeonClearMessage setDetail(Detail2 value) {
		this.detail = value;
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

	/**
	 * A scalar that arrives twice keeps the last value read. Field numbers not listed go to
	 * handleUnknownField, with this as the schema.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		DungeonClearMessage m = (DungeonClearMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.actId = input.readUInt32();
					break;
				case 20:
					m.dungeonId = input.readUInt32();
					break;
				case 30:
					m.stage = input.readUInt32();
					break;
				case 40:
					m.time = input.readUInt64();
					break;
				case 50:
					// Passing the current detail lets a repeated field 50 merge into one Detail2;
					// when detail is null, mergeObject builds a fresh one from the schema.
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DungeonClearMessage m = (DungeonClearMessage) message;
		if (m.actId != null)
			output.writeUInt32(10, m.actId, false);
		if (m.dungeonId != null)
			output.writeUInt32(20, m.dungeonId, false);
		if (m.stage != null)
			output.writeUInt32(30, m.stage, false);
		if (m.time != null)
			output.writeUInt64(40, m.time, false);
		if (m.detail != null)
			output.writeObject(50, m.detail, Detail2.getSchema(), false);
	}

	public String messageFullName() {
		return DungeonClearMessage.class.getName();
	}

	public String messageName() {
		return DungeonClearMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new DungeonClearMessage();
	}

	public Class typeClass() {
		return DungeonClearMessage.class;
	}

	/**
	 * Writes this message as a length-delimited protostuff graph, so readExternal can tell where
	 * it ends in the stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
