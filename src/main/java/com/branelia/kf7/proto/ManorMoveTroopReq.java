/*
 * Builds and encodes a request carrying a fief id, a move type, a target id and a nested Detail2,
 * with protostuff and with the class acting as both the message and its own Schema. Code fills the
 * fields through chained setters. writeTo then emits each non-null field under tags 10, 20, 30 and
 * 40, and mergeFrom reads them back until the input signals the end. Java serialization through
 * writeExternal and readExternal goes down the same writeTo and mergeFrom path in length-delimited
 * graph form.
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

public final class ManorMoveTroopReq implements Message, Schema, Externalizable {

	/**
	 * One shared instance acts as the schema for every message of this type; the schema methods
	 * work on the message passed to them, not on this instance's own fields.
	 */
	static final ManorMoveTroopReq SCHEMA = new ManorMoveTroopReq();

	public static Schema<ManorMoveTroopReq> getSchema() {
		return SCHEMA;
	}

	private Long fiefId;
	private Integer moveType;
	private Long targetId;
	private Detail2 detail;

	public ManorMoveTroopReq() {
	}

	/**
	 * Returns this so calls chain, e.g. new ManorMoveTroopReq().setFiefId(7L).setMoveType(1);
	 * passing null drops the field from the next encoding.
	 */
	public ManorMoveTroopReq setFiefId(Long value) {
		this.fiefId = value;
		return this;
	}

	public ManorMoveTroopReq setMoveType(Integer value) {
		this.moveType = value;
		return this;
	}

	public ManorMoveTroopReq setTargetId(Long value) {
		this.targetId = value;
		return this;
	}

	public ManorMoveTroopReq setDetail(Detail2 value) {
		this.detail = value;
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
		ManorMoveTroopReq m = (ManorMoveTroopReq) message;
		// readFieldNumber returns 0 at the end of the message, and that value ends the loop
		// through case 0.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.fiefId = input.readUInt64();
					break;
				case 20:
					// readUInt32 yields a Java int, so a wire value above 2147483647 arrives as a
					// negative number, e.g. 4294967295 becomes -1.
					m.moveType = input.readUInt32();
					break;
				case 30:
					m.targetId = input.readUInt64();
					break;
				case 40:
					// mergeObject fills the existing detail when one is set, so a second tag 40
					// merges into the first instead of replacing it.
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorMoveTroopReq m = (ManorMoveTroopReq) message;
		if (m.fiefId != null)
			output.writeUInt64(10, m.fiefId, false);
		if (m.moveType != null)
			output.writeUInt32(20, m.moveType, false);
		if (m.targetId != null)
			output.writeUInt64(30, m.targetId, false);
		if (m.detail != null)
			output.writeObject(40, m.detail, Detail2.getSchema(), false);
	}

	public String messageFullName() {
		return ManorMoveTroopReq.class.getName();
	}

	public String messageName() {
		return ManorMoveTroopReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorMoveTroopReq();
	}

	public Class typeClass() {
		return ManorMoveTroopReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
