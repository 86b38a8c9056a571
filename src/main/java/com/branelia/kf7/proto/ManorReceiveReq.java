/*
 * Encodes a request with one optional unsigned 32-bit index under tag 10, through a class that is
 * both the message and its protostuff Schema.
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

public final class ManorReceiveReq implements Message, Schema, Externalizable {

	static final ManorReceiveReq SCHEMA = new ManorReceiveReq();

	public static Schema<ManorReceiveReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means not sent; an index of 0 set through setIndex is still written, since writeTo
	 * checks for null, not for zero.
	 */
	private Integer index;

	public ManorReceiveReq() {
	}

	public ManorReceiveReq setIndex(Integer value) {
		this.index = value;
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
		ManorReceiveReq m = (ManorReceiveReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Values above 2147483647 on the wire arrive as negative ints, e.g. 4294967295
					// becomes -1.
					m.index = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Writes tag 10 only when index is set, so a message with no index encodes to nothing.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		ManorReceiveReq m = (ManorReceiveReq) message;
		if (m.index != null)
			output.writeUInt32(10, m.index, false);
	}

	public String messageFullName() {
		return ManorReceiveReq.class.getName();
	}

	public String messageName() {
		return ManorReceiveReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorReceiveReq();
	}

	public Class typeClass() {
		return ManorReceiveReq.class;
	}

	/**
	 * Uses the same writeTo encoding, wrapped with a length prefix, for Java serialization.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
