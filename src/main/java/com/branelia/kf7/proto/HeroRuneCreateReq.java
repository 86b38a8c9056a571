/*
 * Pairs a hero id (unsigned 64-bit, field 10) with a rune id (unsigned 32-bit, field 20) in a
 * protostuff message that is also its own schema through the shared SCHEMA instance. mergeFrom
 * fills the fields from an Input, writeTo emits the non-null ones, and GraphIOUtil runs Java
 * serialization through both.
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

public final class HeroRuneCreateReq implements Message, Schema, Externalizable {

	/**
	 * One instance per class acts as the schema for every message; the schema methods read and
	 * write the message argument, never this instance's fields.
	 */
	static final HeroRuneCreateReq SCHEMA = new HeroRuneCreateReq();

	public static Schema<HeroRuneCreateReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private Integer runeId;

	public HeroRuneCreateReq() {
	}

	public HeroRuneCreateReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	/**
	 * Returns this so setters can be chained, as in new
	 * HeroRuneCreateReq().setHeroId(1L).setRuneId(2).
	 */
	public HeroRuneCreateReq setRuneId(Integer value) {
		this.runeId = value;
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
		HeroRuneCreateReq m = (HeroRuneCreateReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					m.runeId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRuneCreateReq m = (HeroRuneCreateReq) message;
		// Field 10 is written before field 20; a null field writes no tag, so it decodes back as
		// null.
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.runeId != null)
			output.writeUInt32(20, m.runeId, false);
	}

	public String messageFullName() {
		return HeroRuneCreateReq.class.getName();
	}

	public String messageName() {
		return HeroRuneCreateReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRuneCreateReq();
	}

	public Class typeClass() {
		return HeroRuneCreateReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
