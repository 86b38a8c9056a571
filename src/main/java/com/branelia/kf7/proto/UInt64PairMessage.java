/*
 * Carries two optional unsigned 64-bit values and one optional unsigned 32-bit value, under tags
 * 10, 20 and 30, to and from the protostuff wire format. The class is its own schema: the shared
 * SCHEMA instance runs writeTo and mergeFrom on whatever message object is passed in, so one
 * instance serves every message of this type. Chained setters build a message, and writeExternal
 * and readExternal send Java serialization through the same schema as a length-delimited record.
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

public final class UInt64PairMessage implements Message, Schema, Externalizable {

	/**
	 * Schema calls act on their message argument and not on this instance's own fields, so a
	 * single shared instance is enough.
	 */
	static final UInt64PairMessage SCHEMA = new UInt64PairMessage();

	public static Schema<UInt64PairMessage> getSchema() {
		return SCHEMA;
	}

	private Long first;
	private Long second;
	private Integer third;

	public UInt64PairMessage() {
	}

	public UInt64PairMessage setFirst(Long value) {
		this.first = value;
		return this;
	}

	public UInt64PairMessage setSecond(Long value) {
		this.second = value;
		return this;
	}

	public UInt64PairMessage setThird(Integer value) {
		this.third = value;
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
		UInt64PairMessage m = (UInt64PairMessage) message;
		// Loops over tags until readFieldNumber returns 0, which ends this message. A repeated tag
		// overwrites the earlier value, and unmatched numbers go to handleUnknownField instead of
		// being stored.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt64 returns a signed long, so a wire value above 9223372036854775807
					// is held here as a negative number.
					m.first = input.readUInt64();
					break;
				case 20:
					m.second = input.readUInt64();
					break;
				case 30:
					m.third = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		UInt64PairMessage m = (UInt64PairMessage) message;
		// Null fields are not written, so a reader keeps its own value for them.
		if (m.first != null)
			output.writeUInt64(10, m.first, false);
		if (m.second != null)
			output.writeUInt64(20, m.second, false);
		if (m.third != null)
			output.writeUInt32(30, m.third, false);
	}

	public String messageFullName() {
		return UInt64PairMessage.class.getName();
	}

	public String messageName() {
		return UInt64PairMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new UInt64PairMessage();
	}

	public Class typeClass() {
		return UInt64PairMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
