/*
 * Protostuff message for a request with seven optional fields, numbered 10 to 70 in steps of 10: a
 * 64-bit army id and time, a 32-bit id, index, type and flag, and a nested Detail2. Chained
 * setters fill it, and writeTo sends only the fields that are non-null, encoding the nested
 * Detail2 through its own schema. mergeFrom maps each field number back to its field until
 * readFieldNumber gives 0.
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

public final class ReinforceReq implements Message, Schema, Externalizable {

	static final ReinforceReq SCHEMA = new ReinforceReq();

	public static Schema<ReinforceReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * All fields are boxed so that null can mean not set; writeTo relies on that to leave a field
	 * off the wire.
	 */
	private Long armyId;
	private Integer id;
	private Integer index;
	private Integer type;
	private Detail2 detail;
	private Long time;
	private Integer flag;

	public ReinforceReq() {
	}

	public ReinforceReq setArmyId(Long value) {
		this.armyId = value;
		return this;
	}

	public ReinforceReq setId(Integer value) {
		this.id = value;
		return this;
	}

	public ReinforceReq setIndex(Integer value) {
		this.index = value;
		return this;
	}

	public ReinforceReq setType(Integer value) {
		this.type = value;
		return this;
	}

	public ReinforceReq setDetail(Detail2 value) {
		this.detail = value;
		return this;
	}

	public ReinforceReq setTime(Long value) {
		this.time = value;
		return this;
	}

	public ReinforceReq setFlag(Integer value) {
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

	/**
	 * No field is required, so even an empty request counts as complete.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ReinforceReq m = (ReinforceReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.armyId = input.readUInt64();
					break;
				case 20:
					m.id = input.readUInt32();
					break;
				case 30:
					m.index = input.readUInt32();
					break;
				case 40:
					m.type = input.readUInt32();
					break;
				case 50:
					// Merging into the existing detail keeps its already-set fields when a second
					// field 50 arrives, rather than replacing the whole object.
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				case 60:
					m.time = input.readUInt64();
					break;
				case 70:
					m.flag = input.readUInt32();
					break;
				default:
					// Any number outside the seven known ones, for example 80, goes to
					// handleUnknownField, and the loop continues with the next field.
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Fields go out in ascending number order, 10 through 70, though mergeFrom accepts them in any
	 * order.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		ReinforceReq m = (ReinforceReq) message;
		if (m.armyId != null)
			output.writeUInt64(10, m.armyId, false);
		if (m.id != null)
			output.writeUInt32(20, m.id, false);
		if (m.index != null)
			output.writeUInt32(30, m.index, false);
		if (m.type != null)
			output.writeUInt32(40, m.type, false);
		if (m.detail != null)
			output.writeObject(50, m.detail, Detail2.getSchema(), false);
		if (m.time != null)
			output.writeUInt64(60, m.time, false);
		if (m.flag != null)
			output.writeUInt32(70, m.flag, false);
	}

	public String messageFullName() {
		return ReinforceReq.class.getName();
	}

	public String messageName() {
		return ReinforceReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ReinforceReq();
	}

	public Class typeClass() {
		return ReinforceReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
