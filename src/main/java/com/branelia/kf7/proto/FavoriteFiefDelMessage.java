/*
 * Holds one optional unsigned 64-bit fief id under field 10 and serves as its own protostuff
 * schema. Its wire layout matches FavoriteFiefAddMessage field for field, so only the message type
 * in use tells the two apart.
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

public final class FavoriteFiefDelMessage implements Message, Schema, Externalizable {

	static final FavoriteFiefDelMessage SCHEMA = new FavoriteFiefDelMessage();

	public static Schema<FavoriteFiefDelMessage> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means unset, and writeTo then emits nothing.
	 */
	private Long fiefId;

	public FavoriteFiefDelMessage() {
	}

	/**
	 * Stores the value and returns this for chaining; passing null clears it.
	 */
	public FavoriteFiefDelMessage setFiefId(Long value) {
		this.fiefId = value;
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
		// No field is required, so an instance without an id passes.
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		FavoriteFiefDelMessage m = (FavoriteFiefDelMessage) message;
		// Reads until field number 0 marks the end; handleUnknownField skips any other unknown
		// number.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.fiefId = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		FavoriteFiefDelMessage m = (FavoriteFiefDelMessage) message;
		// An id of 0 that was set is still written; only a null id is omitted.
		if (m.fiefId != null)
			output.writeUInt64(10, m.fiefId, false);
	}

	public String messageFullName() {
		return FavoriteFiefDelMessage.class.getName();
	}

	public String messageName() {
		return FavoriteFiefDelMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new FavoriteFiefDelMessage();
	}

	public Class typeClass() {
		return FavoriteFiefDelMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
