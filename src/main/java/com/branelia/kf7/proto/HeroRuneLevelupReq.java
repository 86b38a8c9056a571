/*
 * Holds a hero id (unsigned 64-bit, field 10) and two unsigned 32-bit values, index (field 20) and
 * order (field 30), in a protostuff message that is its own schema through the shared SCHEMA
 * instance. mergeFrom decodes from an Input, writeTo encodes the non-null fields in ascending
 * field order, and the Externalizable methods reuse both.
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

public final class HeroRuneLevelupReq implements Message, Schema, Externalizable {

	static final HeroRuneLevelupReq SCHEMA = new HeroRuneLevelupReq();

	public static Schema<HeroRuneLevelupReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private Integer index;
	private Integer order;

	public HeroRuneLevelupReq() {
	}

	public HeroRuneLevelupReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public HeroRuneLevelupReq setIndex(Integer value) {
		this.index = value;
		return this;
	}

	public HeroRuneLevelupReq setOrder(Integer value) {
		this.order = value;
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
	 * No field is required, so a message with every field null still counts as initialized.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	/**
	 * Merges rather than resets: if index is already 4 and the input carries only field 30 = 2,
	 * index stays 4 and order becomes 2.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		HeroRuneLevelupReq m = (HeroRuneLevelupReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					m.index = input.readUInt32();
					break;
				// Field numbers here step by ten, so a tag such as 25 is not stored and goes to
				// handleUnknownField.
				case 30:
					m.order = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRuneLevelupReq m = (HeroRuneLevelupReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.index != null)
			output.writeUInt32(20, m.index, false);
		if (m.order != null)
			output.writeUInt32(30, m.order, false);
	}

	public String messageFullName() {
		return HeroRuneLevelupReq.class.getName();
	}

	public String messageName() {
		return HeroRuneLevelupReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRuneLevelupReq();
	}

	public Class typeClass() {
		return HeroRuneLevelupReq.class;
	}

	/**
	 * GraphIOUtil writes the message length-delimited, using this instance as both message and
	 * schema.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
