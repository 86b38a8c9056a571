/*
 * Wraps a single optional unsigned 32-bit count under tag 10 and serves as its own protostuff
 * schema through the shared SCHEMA instance; writeTo emits the count only when set, and mergeFrom
 * reads it back until readFieldNumber returns 0.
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

public final class CountMessage implements Message, Schema, Externalizable {

	static final CountMessage SCHEMA = new CountMessage();

	public static Schema<CountMessage> getSchema() {
		return SCHEMA;
	}

	private Integer count;

	public CountMessage() {
	}

	/**
	 * An unset count reads as 0, the same as a 0 that was actually written.
	 */
	public Integer getCount() {
		return count == null ? 0 : count;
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
	 * There is no setter, so the count is set only by this merge, which readExternal also uses.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		CountMessage m = (CountMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.count = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		CountMessage m = (CountMessage) message;
		if (m.count != null)
			output.writeUInt32(10, m.count, false);
	}

	public String messageFullName() {
		return CountMessage.class.getName();
	}

	public String messageName() {
		return CountMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new CountMessage();
	}

	public Class typeClass() {
		return CountMessage.class;
	}

	/**
	 * Uses this object as both message and schema, writing a length-delimited graph stream for
	 * Java serialization.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
