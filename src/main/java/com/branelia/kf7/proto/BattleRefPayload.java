/*
 * Carries one unsigned 64-bit value under field 10 and is its own protostuff schema through
 * SCHEMA. mergeFrom keeps the last field-10 value read and skips other fields until field number
 * 0. writeTo writes the value back only when it is set. Java serialization delegates to the same
 * methods through GraphIOUtil.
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

/**
 * The payload of a BattleRef: amount (field 10), the battle's id.
 */
public final class BattleRefPayload implements Message, Schema, Externalizable {

	static final BattleRefPayload SCHEMA = new BattleRefPayload();

	public static Schema<BattleRefPayload> getSchema() {
		return SCHEMA;
	}

	private Long amount;

	public BattleRefPayload() {
	}

	public Long getAmount() {
		// Returns 0 when field 10 was absent, so through this getter an absent id and an id of 0
		// look the same.
		return amount == null ? 0L : amount;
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
		BattleRefPayload m = (BattleRefPayload) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The uint64 lands in a signed Java long, so a wire value of 2^63 or more
					// reads as negative; for example 2^64-1 becomes -1. A later field-10
					// occurrence overwrites an earlier one.
					m.amount = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BattleRefPayload m = (BattleRefPayload) message;
		if (m.amount != null)
			output.writeUInt64(10, m.amount, false);
	}

	public String messageFullName() {
		return BattleRefPayload.class.getName();
	}

	public String messageName() {
		return BattleRefPayload.class.getSimpleName();
	}

	public Object newMessage() {
		return new BattleRefPayload();
	}

	public Class typeClass() {
		return BattleRefPayload.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
