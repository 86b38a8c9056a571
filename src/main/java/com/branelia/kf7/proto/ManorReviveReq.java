/*
 * Encodes a request with one optional unsigned 32-bit type under tag 10. The class doubles as its
 * own protostuff Schema, so one shared instance reads and writes all such requests.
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

public final class ManorReviveReq implements Message, Schema, Externalizable {

	static final ManorReviveReq SCHEMA = new ManorReviveReq();

	public static Schema<ManorReviveReq> getSchema() {
		return SCHEMA;
	}

	private Integer type;

	public ManorReviveReq() {
	}

	/**
	 * Returns this for chaining; setType(null) drops the field from the next encoding.
	 */
	public ManorReviveReq setType(Integer value) {
		this.type = value;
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
		ManorReviveReq m = (ManorReviveReq) message;
		// Each pass reads one tag: tag 10 sets type, 0 ends the message, and any other tag is
		// handed back to the input.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.type = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorReviveReq m = (ManorReviveReq) message;
		if (m.type != null)
			output.writeUInt32(10, m.type, false);
	}

	public String messageFullName() {
		return ManorReviveReq.class.getName();
	}

	public String messageName() {
		return ManorReviveReq.class.getSimpleName();
	}

	/**
	 * Gives a new empty request, with type null, for the library to fill.
	 */
	public Object newMessage() {
		return new ManorReviveReq();
	}

	public Class typeClass() {
		return ManorReviveReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Merges, so a type already set is kept when the stream does not carry tag 10.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
