/*
 * Encodes four optional 32-bit values, an act id, a dungeon id, a stage and a difficulty, under
 * protostuff fields 10, 20, 30 and 40; the class serves as both message and Schema. The shared
 * SCHEMA instance drives mergeFrom and writeTo for any instance, and writeExternal and
 * readExternal let Java serialization reuse them.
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

public final class DungeonResetMessage implements Message, Schema, Externalizable {

	static final DungeonResetMessage SCHEMA = new DungeonResetMessage();

	public static Schema<DungeonResetMessage> getSchema() {
		return SCHEMA;
	}

	private Integer actId;
	private Integer dungeonId;
	private Integer stage;
	private Integer difficulty;

	/**
	 * The public no-argument constructor is needed both by newMessage and by Externalizable, which
	 * builds an empty instance before calling readExternal.
	 */
	public DungeonResetMessage() {
	}

	public DungeonResetMessage setActId(Integer value) {
		this.actId = value;
		return this;
	}

	public DungeonResetMessage setDungeonId(Integer value) {
		this.dungeonId = value;
		return this;
	}

	public DungeonResetMessage setStage(Integer value) {
		this.stage = value;
		return this;
	}

	public DungeonResetMessage setDifficulty(Integer value) {
		this.difficulty = value;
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

	/**
	 * No field is required, so a message with every field null still counts as complete and
	 * encodes to nothing.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		DungeonResetMessage m = (DungeonResetMessage) message;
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
					// readUInt32 yields a Java int, so an unsigned value above Integer.MAX_VALUE
					// comes back negative; for example, 4294967295 reads as -1.
					m.stage = input.readUInt32();
					break;
				case 40:
					m.difficulty = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DungeonResetMessage m = (DungeonResetMessage) message;
		// Null fields are skipped rather than written as zero, so a reader can tell an unset value
		// from an explicit 0.
		if (m.actId != null)
			output.writeUInt32(10, m.actId, false);
		if (m.dungeonId != null)
			output.writeUInt32(20, m.dungeonId, false);
		if (m.stage != null)
			output.writeUInt32(30, m.stage, false);
		if (m.difficulty != null)
			output.writeUInt32(40, m.difficulty, false);
	}

	public String messageFullName() {
		return DungeonResetMessage.class.getName();
	}

	public String messageName() {
		return DungeonResetMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new DungeonResetMessage();
	}

	public Class typeClass() {
		return DungeonResetMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
