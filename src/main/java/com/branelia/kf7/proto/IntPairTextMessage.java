/*
 * Serializes two uint32 numbers and a string as protostuff fields 10, 20 and 30, with the class
 * serving as its own schema. The chainable setters fill the fields, and writeTo emits only those
 * that are non-null. mergeFrom reads them back in any order until the end marker 0. The
 * Externalizable hooks route Java serialization through the same schema in delimited graph form.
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

public final class IntPairTextMessage implements Message, Schema, Externalizable {

	/**
	 * The one shared instance is the schema, and its own fields are never filled.
	 */
	static final IntPairTextMessage SCHEMA = new IntPairTextMessage();

	public static Schema<IntPairTextMessage> getSchema() {
		return SCHEMA;
	}

	private Integer first;
	private Integer second;
	private String text;

	public IntPairTextMessage() {
	}

	public IntPairTextMessage setFirst(Integer value) {
		this.first = value;
		return this;
	}

	public IntPairTextMessage setSecond(Integer value) {
		this.second = value;
		return this;
	}

	public IntPairTextMessage setText(String value) {
		this.text = value;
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
		IntPairTextMessage m = (IntPairTextMessage) message;
		// readUInt32 yields a Java int, so a wire value above 2147483647 comes back negative. A
		// number that repeats overwrites the earlier value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.first = input.readUInt32();
					break;
				case 20:
					m.second = input.readUInt32();
					break;
				case 30:
					// The string is read as UTF-8 text, the protobuf string encoding.
					m.text = input.readString();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * A field set to null is left out, so reading the bytes back leaves that field null rather
	 * than empty or 0.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		IntPairTextMessage m = (IntPairTextMessage) message;
		if (m.first != null)
			output.writeUInt32(10, m.first, false);
		if (m.second != null)
			output.writeUInt32(20, m.second, false);
		if (m.text != null)
			output.writeString(30, m.text, false);
	}

	public String messageFullName() {
		return IntPairTextMessage.class.getName();
	}

	public String messageName() {
		return IntPairTextMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new IntPairTextMessage();
	}

	public Class typeClass() {
		return IntPairTextMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
