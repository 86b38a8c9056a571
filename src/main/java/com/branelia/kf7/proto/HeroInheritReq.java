/*
 * Carries a techId and an itemId (unsigned 64-bit, fields 10 and 20), a repeated list of unsigned
 * 64-bit numbers in field 30 and a buildingId (unsigned 32-bit, field 40), and acts as its own
 * protostuff schema. Chained setters fill it, and writeTo emits the set fields in number order.
 * mergeFrom reads them back and appends each field 30 value to the list. Java serialization reuses
 * that pair in length-delimited form.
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

public final class HeroInheritReq implements Message, Schema, Externalizable {

	static final HeroInheritReq SCHEMA = new HeroInheritReq();

	public static Schema<HeroInheritReq> getSchema() {
		return SCHEMA;
	}

	private Long techId;
	private Long itemId;
	/**
	 * Untyped list: mergeFrom adds boxed Long values and writeTo casts each non-null element to
	 * Number, so elements of other types fail on write.
	 */
	private List list;
	private Integer buildingId;

	public HeroInheritReq() {
	}

	public HeroInheritReq setTechId(Long value) {
		this.techId = value;
		return this;
	}

	public HeroInheritReq setItemId(Long value) {
		this.itemId = value;
		return this;
	}

	/**
	 * Keeps the given list itself, so reading into this message afterwards appends to the caller's
	 * list.
	 */
	public HeroInheritReq setList(List value) {
		this.list = value;
		return this;
	}

	public HeroInheritReq setBuildingId(Integer value) {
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

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		HeroInheritReq m = (HeroInheritReq) message;
		// Loops until field number 0 ends the message; repeated scalar fields keep their last
		// value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.techId = input.readUInt64();
					break;
				case 20:
					m.itemId = input.readUInt64();
					break;
				case 30:
					// Created on the first field 30 only, so without any the list stays null and
					// writeTo skips it.
					if (m.list == null)
						m.list = new ArrayList();
					m.list.add(input.readUInt64());
					break;
				case 40:
					m.buildingId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroInheritReq m = (HeroInheritReq) message;
		if (m.techId != null)
			output.writeUInt64(10, m.techId, false);
		if (m.itemId != null)
			output.writeUInt64(20, m.itemId, false);
		if (m.list != null) {
			for (Object v : m.list) {
				// A list of 3, null, 8 is written as two field 30 values, 3 and 8.
				if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
		// An unset buildingId writes nothing and reads back as null.
		if (m.buildingId != null)
			output.writeUInt32(40, m.buildingId, false);
	}

	public String messageFullName() {
		return HeroInheritReq.class.getName();
	}

	public String messageName() {
		return HeroInheritReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroInheritReq();
	}

	public Class typeClass() {
		return HeroInheritReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
