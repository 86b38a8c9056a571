/*
 * Holds one optional unsigned 64-bit fief id under field 10 and serves as its own protostuff
 * schema. The id can be set and written, and mergeFrom reads it back, but no getter exposes it.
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

public final class FavoriteFiefAddMessage implements Message, Schema, Externalizable {

	static final FavoriteFiefAddMessage SCHEMA = new FavoriteFiefAddMessage();

	public static Schema<FavoriteFiefAddMessage> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means no id, and writeTo then sends an empty body.
	 */
	private Long fiefId;

	public FavoriteFiefAddMessage() {
	}

	/**
	 * Returns this so calls can chain, as in new FavoriteFiefAddMessage().setFiefId(5L).
	 */
	public FavoriteFiefAddMessage setFiefId(Long value) {
		this.fiefId = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		// Names are the decimal field numbers, so field 10 is named "10".
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		FavoriteFiefAddMessage m = (FavoriteFiefAddMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt64 returns a long, which is autoboxed into a Long; a later field 10
					// overwrites an earlier one.
					m.fiefId = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		FavoriteFiefAddMessage m = (FavoriteFiefAddMessage) message;
		// An id set to 0 is still written, so the reader sees field 10 as present.
		if (m.fiefId != null)
			output.writeUInt64(10, m.fiefId, false);
	}

	public String messageFullName() {
		return FavoriteFiefAddMessage.class.getName();
	}

	public String messageName() {
		return FavoriteFiefAddMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new FavoriteFiefAddMessage();
	}

	public Class typeClass() {
		return FavoriteFiefAddMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Java serialization goes through protostuff's delimited form, with this instance as its
		// own schema.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
