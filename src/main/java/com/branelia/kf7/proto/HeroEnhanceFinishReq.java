/*
 * Carries a hero id as an unsigned 64-bit value in field 10 and a building id as an unsigned
 * 32-bit value in field 20, and acts as its own protostuff schema. Chained setters fill it,
 * writeTo emits only the set fields, and mergeFrom reads them back. Java serialization goes
 * through that pair in length-delimited form.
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

public final class HeroEnhanceFinishReq implements Message, Schema, Externalizable {

	/**
	 * Shared instance returned as the schema; the schema methods work on their message argument,
	 * not on this object's fields.
	 */
	static final HeroEnhanceFinishReq SCHEMA = new HeroEnhanceFinishReq();

	public static Schema<HeroEnhanceFinishReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private Integer buildingId;

	public HeroEnhanceFinishReq() {
	}

	public HeroEnhanceFinishReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public HeroEnhanceFinishReq setBuildingId(Integer value) {
		this.buildingId = value;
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
	 * No field is required, so an empty message counts as complete.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		HeroEnhanceFinishReq m = (HeroEnhanceFinishReq) message;
		// Reads until field number 0 ends the message. A field seen twice keeps its last value,
		// and unknown numbers go to the input's handler.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					// Read into a Java int, so building ids above 2147483647 come back negative.
					m.buildingId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroEnhanceFinishReq m = (HeroEnhanceFinishReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		// An unset field writes nothing and stays null after reading.
		if (m.buildingId != null)
			output.writeUInt32(20, m.buildingId, false);
	}

	public String messageFullName() {
		return HeroEnhanceFinishReq.class.getName();
	}

	public String messageName() {
		return HeroEnhanceFinishReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroEnhanceFinishReq();
	}

	public Class typeClass() {
		return HeroEnhanceFinishReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
