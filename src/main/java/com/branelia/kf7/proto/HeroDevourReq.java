/*
 * Carries a hero id in field 10, a type in field 20 and a repeated list of unsigned 64-bit numbers
 * in field 30, acting as its own protostuff schema. Chained setters fill it for writeTo, which
 * emits only set fields. mergeFrom rebuilds it, appending each field 30 value to the list. Java
 * serialization reuses that pair in length-delimited form.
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

public final class HeroDevourReq implements Message, Schema, Externalizable {

	static final HeroDevourReq SCHEMA = new HeroDevourReq();

	public static Schema<HeroDevourReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private Integer type;
	/**
	 * Untyped list: mergeFrom stores boxed Long values, and writeTo casts every non-null element
	 * to Number, so other element types fail there.
	 */
	private List list;

	public HeroDevourReq() {
	}

	public HeroDevourReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public HeroDevourReq setType(Integer value) {
		this.type = value;
		return this;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so mergeFrom into this message adds to that same
	 * list.
	 */
	public HeroDevourReq setList(List value) {
		this.list = value;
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
		HeroDevourReq m = (HeroDevourReq) message;
		// Loops until field number 0 ends the message; a repeated scalar field keeps its last
		// value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					// A Java int holds the unsigned value, so types above 2147483647 read back
					// negative.
					m.type = input.readUInt32();
					break;
				case 30:
					// The list is created on the first field 30 only, so a message with none keeps
					// list null.
					if (m.list == null)
						m.list = new ArrayList();
					m.list.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroDevourReq m = (HeroDevourReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.type != null)
			output.writeUInt32(20, m.type, false);
		if (m.list != null) {
			// Nulls are skipped, so a list of 4, null, 9 is written and read back as 4, 9.
			for (Object v : m.list) {
				if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return HeroDevourReq.class.getName();
	}

	public String messageName() {
		return HeroDevourReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroDevourReq();
	}

	public Class typeClass() {
		return HeroDevourReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
