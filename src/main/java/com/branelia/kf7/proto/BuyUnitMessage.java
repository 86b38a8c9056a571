/*
 * Request body with an optional 64-bit id under field 10 and an optional 32-bit count under field
 * 20, acting as its own protostuff schema. Callers set the two values through chaining setters.
 * writeTo emits only the non-null ones. mergeFrom reads fields until number 0, and the last
 * occurrence of a field wins.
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

public final class BuyUnitMessage implements Message, Schema, Externalizable {

	static final BuyUnitMessage SCHEMA = new BuyUnitMessage();

	public static Schema<BuyUnitMessage> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means unset. There are no getters, and writeTo leaves null fields out, so setId(null)
	 * removes field 10 from the output.
	 */
	private Long id;
	private Integer count;

	public BuyUnitMessage() {
	}

	/**
	 * Returns this, so id and count can be set in one chained expression.
	 */
	public BuyUnitMessage setId(Long value) {
		this.id = value;
		return this;
	}

	public BuyUnitMessage setCount(Integer value) {
		this.count = value;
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
		BuyUnitMessage m = (BuyUnitMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.id = input.readUInt64();
					break;
				case 20:
					m.count = input.readUInt32();
					break;
				default:
					// Any other field number goes to the input's unknown-field handling, so extra
					// fields do not stop decoding.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BuyUnitMessage m = (BuyUnitMessage) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.count != null)
			output.writeUInt32(20, m.count, false);
	}

	public String messageFullName() {
		return BuyUnitMessage.class.getName();
	}

	public String messageName() {
		return BuyUnitMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new BuyUnitMessage();
	}

	public Class typeClass() {
		return BuyUnitMessage.class;
	}

	/**
	 * Writes a length prefix and the message in protostuff's graph format. readExternal reads that
	 * same framing back into this object.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
