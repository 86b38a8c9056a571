/*
 * Builds and serializes a heartbeat request holding a repeated list of unsigned 64-bit numbers in
 * field 10 and an optional count in field 20, acting as its own protostuff schema. Chained setters
 * fill it before writeTo emits the set fields, and mergeFrom reads them back. Java serialization
 * reuses that pair in length-delimited form.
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
import java.util.ArrayList;
import java.util.List;

public final class HeartbeatReq implements Message, Schema, Externalizable {

	static final HeartbeatReq SCHEMA = new HeartbeatReq();

	public static Schema<HeartbeatReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Untyped list: writeTo casts each element to Number, so a String element throws
	 * ClassCastException, while mergeFrom fills it with boxed Long values.
	 */
	private List list;
	private Integer count;

	public HeartbeatReq() {
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up when the message is
	 * written.
	 */
	public HeartbeatReq setList(List value) {
		this.list = value;
		return this;
	}

	public HeartbeatReq setCount(Integer value) {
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
		HeartbeatReq m = (HeartbeatReq) message;
		// Loops until field number 0 ends the message.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.list == null)
						m.list = new ArrayList();
					// Each field 10 occurrence appends one Long, so an existing list, including
					// one passed to setList, grows in place.
					m.list.add(input.readUInt64());
					break;
				case 20:
					// A repeated field 20 keeps the last value, and values above 2147483647 come
					// back negative as a Java int.
					m.count = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeartbeatReq m = (HeartbeatReq) message;
		if (m.list != null) {
			// Null elements are dropped and each remaining number is written as its own field 10
			// value, so a list of 5, null, 7 reads back as 5, 7.
			for (Object v : m.list) {
				if (v != null)
					output.writeUInt64(10, ((Number) v).longValue(), true);
			}
		}
		// An unset count writes nothing, leaving count null on the reading side.
		if (m.count != null)
			output.writeUInt32(20, m.count, false);
	}

	public String messageFullName() {
		return HeartbeatReq.class.getName();
	}

	public String messageName() {
		return HeartbeatReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeartbeatReq();
	}

	public Class typeClass() {
		return HeartbeatReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
