/*
 * Carries an unsigned 32-bit target id and mode and an unsigned 64-bit token, each optional and
 * set through chained setters. It serves as its own protostuff schema via the shared SCHEMA
 * instance: writeTo emits the non-null fields under tags 10, 20 and 30, and mergeFrom reads them
 * back until readFieldNumber returns 0.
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

public final class DuelAttackMessage implements Message, Schema, Externalizable {

	static final DuelAttackMessage SCHEMA = new DuelAttackMessage();

	public static Schema<DuelAttackMessage> getSchema() {
		return SCHEMA;
	}

	private Integer targetId;
	private Integer attackMode;
	/**
	 * The token is written as uint64, so a negative Long is encoded as its unsigned bit pattern
	 * and reads back as the same negative Long.
	 */
	private Long token;

	public DuelAttackMessage() {
	}

	public DuelAttackMessage setTargetId(Integer value) {
		this.targetId = value;
		return this;
	}

	public DuelAttackMessage setAttackMode(Integer value) {
		this.attackMode = value;
		return this;
	}

	public DuelAttackMessage setToken(Long value) {
		this.token = value;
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
	 * No field is required, so an empty message is accepted and reads back with all three fields
	 * null.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		DuelAttackMessage m = (DuelAttackMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.targetId = input.readUInt32();
					break;
				case 20:
					// A repeated tag 20 keeps only its last value.
					m.attackMode = input.readUInt32();
					break;
				case 30:
					m.token = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DuelAttackMessage m = (DuelAttackMessage) message;
		if (m.targetId != null)
			output.writeUInt32(10, m.targetId, false);
		if (m.attackMode != null)
			output.writeUInt32(20, m.attackMode, false);
		if (m.token != null)
			output.writeUInt64(30, m.token, false);
	}

	public String messageFullName() {
		return DuelAttackMessage.class.getName();
	}

	public String messageName() {
		return DuelAttackMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new DuelAttackMessage();
	}

	public Class typeClass() {
		return DuelAttackMessage.class;
	}

	/**
	 * Uses this object as both message and schema for a length-delimited graph stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
