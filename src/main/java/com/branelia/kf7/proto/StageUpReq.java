/*
 * Carries four optional unsigned numbers as a request message and serializes them with protostuff,
 * the class being its own schema. Callers fill it with the chained setters, each of which returns
 * this. writeTo then emits every non-null field under numbers 10 to 40, and mergeFrom reads them
 * back until field number 0. Java serialization delegates to the same methods through the
 * delimited graph format.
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

public final class StageUpReq implements Message, Schema, Externalizable {

	static final StageUpReq SCHEMA = new StageUpReq();

	public static Schema<StageUpReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * The fields are boxed so that null can mean unset; an unset field is left out of the output
	 * entirely.
	 */
	private Integer dungeonId;
	private Long keyId;
	private Integer hero;
	private Integer flag;

	public StageUpReq() {
	}

	/**
	 * Returns this so calls chain; for example, new StageUpReq().setDungeonId(3).setFlag(1) sets
	 * two of the four fields.
	 */
	public StageUpReq setDungeonId(Integer value) {
		this.dungeonId = value;
		return this;
	}

	public StageUpReq setKeyId(Long value) {
		this.keyId = value;
		return this;
	}

	public StageUpReq setHero(Integer value) {
		this.hero = value;
		return this;
	}

	public StageUpReq setFlag(Integer value) {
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
		// Names are the decimal field numbers, so 30 maps to "30" and back; a non-numeric name
		// makes this throw NumberFormatException.
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		StageUpReq m = (StageUpReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 yields a Java int, so a wire value above 2147483647 arrives
					// negative; for example, 4294967295 reads as -1.
					m.dungeonId = input.readUInt32();
					break;
				case 20:
					// Field 20 is a 64-bit varint and is held as a Long.
					m.keyId = input.readUInt64();
					break;
				case 30:
					m.hero = input.readUInt32();
					break;
				case 40:
					m.flag = input.readUInt32();
					break;
				default:
					// Unknown numbers are handed to the input, so unrecognised fields do not abort
					// the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		StageUpReq m = (StageUpReq) message;
		// Each null check comes before unboxing; without it, an unset field would throw a
		// NullPointerException here.
		if (m.dungeonId != null)
			output.writeUInt32(10, m.dungeonId, false);
		if (m.keyId != null)
			output.writeUInt64(20, m.keyId, false);
		if (m.hero != null)
			output.writeUInt32(30, m.hero, false);
		if (m.flag != null)
			output.writeUInt32(40, m.flag, false);
	}

	public String messageFullName() {
		return StageUpReq.class.getName();
	}

	public String messageName() {
		return StageUpReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new StageUpReq();
	}

	public Class typeClass() {
		return StageUpReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
