/*
 * Builds a request with seven optional fields, numbered 10 to 70, and serializes it with
 * protostuff, the class serving as its own schema. Callers fill it through chained setters.
 * writeTo then emits each non-null field in number order: unsigned varints for the numbers and a
 * nested Detail2 for field 50. mergeFrom reads the same layout until field number 0 and hands
 * unknown numbers to the input.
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

public final class StartFightReq implements Message, Schema, Externalizable {

	static final StartFightReq SCHEMA = new StartFightReq();

	public static Schema<StartFightReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * All fields are boxed so that null marks a field as unset and keeps it off the wire.
	 */
	private Integer id;
	private Long keyId;
	private Integer type;
	private Integer index;
	/**
	 * Nested message written under field 50 with Detail2's own schema.
	 */
	private Detail2 detail;
	private Long time;
	private Integer flag;

	public StartFightReq() {
	}

	public StartFightReq setId(Integer value) {
		this.id = value;
		return this;
	}

	public StartFightReq setKeyId(Long value) {
		this.keyId = value;
		return this;
	}

	public StartFightReq setType(Integer value) {
		this.type = value;
		return this;
	}

	public StartFightReq setIndex(Integer value) {
		this.index = value;
		return this;
	}

	/**
	 * Stores a reference to the given object, so later changes to that object before writeTo show
	 * up in the output.
	 */
	public StartFightReq setDetail(Detail2 value) {
		this.detail = value;
		return this;
	}

	public StartFightReq setTime(Long value) {
		this.time = value;
		return this;
	}

	public StartFightReq setFlag(Integer value) {
		this.flag = value;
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
		// No field is required, so any combination of set fields is accepted.
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		StartFightReq m = (StartFightReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// A duplicate field 10 overwrites the earlier value, so the last one read
					// wins.
					m.id = input.readUInt32();
					break;
				case 20:
					m.keyId = input.readUInt64();
					break;
				case 30:
					m.type = input.readUInt32();
					break;
				case 40:
					m.index = input.readUInt32();
					break;
				case 50:
					// Unlike the number fields, the nested detail is merged into any Detail2
					// already held rather than replaced.
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				case 60:
					// Fields 20 and 60 are read as 64-bit unsigned values into a Long, so a wire
					// value above Long.MAX_VALUE comes back negative.
					m.time = input.readUInt64();
					break;
				case 70:
					m.flag = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		StartFightReq m = (StartFightReq) message;
		// Each check comes before unboxing, which would throw a NullPointerException on an unset
		// field; a request with only id and type set writes fields 10 and 30.
		if (m.id != null)
			output.writeUInt32(10, m.id, false);
		if (m.keyId != null)
			output.writeUInt64(20, m.keyId, false);
		if (m.type != null)
			output.writeUInt32(30, m.type, false);
		if (m.index != null)
			output.writeUInt32(40, m.index, false);
		if (m.detail != null)
			output.writeObject(50, m.detail, Detail2.getSchema(), false);
		if (m.time != null)
			output.writeUInt64(60, m.time, false);
		if (m.flag != null)
			output.writeUInt32(70, m.flag, false);
	}

	public String messageFullName() {
		return StartFightReq.class.getName();
	}

	public String messageName() {
		return StartFightReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new StartFightReq();
	}

	public Class typeClass() {
		return StartFightReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
