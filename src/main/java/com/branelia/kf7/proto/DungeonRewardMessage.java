/*
 * Wraps a single optional act id, field 10, in a protostuff message that is its own Schema, and
 * Java serialization is routed through the same encoding.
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

public final class DungeonRewardMessage implements Message, Schema, Externalizable {

	static final DungeonRewardMessage SCHEMA = new DungeonRewardMessage();

	public static Schema<DungeonRewardMessage> getSchema() {
		return SCHEMA;
	}

	private Integer actId;

	public DungeonRewardMessage() {
	}

	public DungeonRewardMessage setActId(Integer value) {
		this.actId = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	/**
	 * Field names are just the decimal field numbers, so getFieldNumber("10") returns 10, and a
	 * non-numeric name makes parseInt throw NumberFormatException.
	 */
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
		DungeonRewardMessage m = (DungeonRewardMessage) message;
		// readFieldNumber returns 0 at the end of the message, which ends the loop; any number
		// other than 10 is passed to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.actId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DungeonRewardMessage m = (DungeonRewardMessage) message;
		// When actId is null nothing at all is written, which gives an empty encoding.
		if (m.actId != null)
			output.writeUInt32(10, m.actId, false);
	}

	public String messageFullName() {
		return DungeonRewardMessage.class.getName();
	}

	public String messageName() {
		return DungeonRewardMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new DungeonRewardMessage();
	}

	public Class typeClass() {
		return DungeonRewardMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Merges into this instance rather than replacing it, so fields already set survive unless the
	 * stream carries them.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
