/*
 * Carries four optional unsigned 32-bit values, under tags 10 through 40, to and from the
 * protostuff wire format. One class serves as both message and schema: the shared SCHEMA instance
 * runs writeTo and mergeFrom on the message passed to it rather than on itself. Setters return
 * this for chaining, and Java serialization goes through the same schema via GraphIOUtil.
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

public final class UIntQuadMessage implements Message, Schema, Externalizable {

	static final UIntQuadMessage SCHEMA = new UIntQuadMessage();

	public static Schema<UIntQuadMessage> getSchema() {
		return SCHEMA;
	}

	private Integer first;
	private Integer second;
	private Integer third;
	private Integer fourth;

	public UIntQuadMessage() {
	}

	public UIntQuadMessage setFirst(Integer value) {
		this.first = value;
		return this;
	}

	public UIntQuadMessage setSecond(Integer value) {
		this.second = value;
		return this;
	}

	public UIntQuadMessage setThird(Integer value) {
		this.third = value;
		return this;
	}

	public UIntQuadMessage setFourth(Integer value) {
		this.fourth = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	/**
	 * Field names are the decimal tag numbers, so getFieldName(40) gives "40" and
	 * getFieldNumber("40") gives 40. Any non-numeric name makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		UIntQuadMessage m = (UIntQuadMessage) message;
		// Reads until tag 0 marks the end. Each known tag replaces the field's current value, so a
		// merge into a filled message changes only the fields present on the wire.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 returns a Java int, so a wire value above 2147483647 lands here
					// as a negative number; for example, 4294967295 becomes -1.
					m.first = input.readUInt32();
					break;
				case 20:
					m.second = input.readUInt32();
					break;
				case 30:
					m.third = input.readUInt32();
					break;
				case 40:
					m.fourth = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		UIntQuadMessage m = (UIntQuadMessage) message;
		// Null fields are skipped, so only the fields that were set take up space in the encoding.
		if (m.first != null)
			output.writeUInt32(10, m.first, false);
		if (m.second != null)
			output.writeUInt32(20, m.second, false);
		if (m.third != null)
			output.writeUInt32(30, m.third, false);
		if (m.fourth != null)
			output.writeUInt32(40, m.fourth, false);
	}

	public String messageFullName() {
		return UIntQuadMessage.class.getName();
	}

	public String messageName() {
		return UIntQuadMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new UIntQuadMessage();
	}

	public Class typeClass() {
		return UIntQuadMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
