/*
 * Holds two optional unsigned 32-bit numbers under fields 10 and 20 and serializes them with
 * protostuff, the class acting as its own schema. mergeFrom assigns each value it meets until
 * field number 0, and a repeated number overwrites the earlier value. writeTo writes back only the
 * fields that are set.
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

public final class StampDataMessage implements Message, Schema, Externalizable {

	static final StampDataMessage SCHEMA = new StampDataMessage();

	public static Schema<StampDataMessage> getSchema() {
		return SCHEMA;
	}

	private Integer rank;
	private Integer time;

	public StampDataMessage() {
	}

	public Integer getRank() {
		// Unset reads as 0, so callers cannot tell an absent rank from an explicit 0 here.
		return rank == null ? 0 : rank;
	}

	public Integer getTime() {
		return time == null ? 0 : time;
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
		// No field is required, so protostuff never rejects this message as incomplete.
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		StampDataMessage m = (StampDataMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// If field 10 appears twice the last value wins; for example, 4 then 7 leaves
					// rank at 7.
					m.rank = input.readUInt32();
					break;
				case 20:
					m.time = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		StampDataMessage m = (StampDataMessage) message;
		// Only set fields are written, so a message with just time set produces a single field 20.
		if (m.rank != null)
			output.writeUInt32(10, m.rank, false);
		if (m.time != null)
			output.writeUInt32(20, m.time, false);
	}

	public String messageFullName() {
		return StampDataMessage.class.getName();
	}

	public String messageName() {
		return StampDataMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new StampDataMessage();
	}

	public Class typeClass() {
		return StampDataMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
