/*
 * Holds a hero id as unsigned 64-bit field 10 and a cost as unsigned 32-bit field 20, in a
 * protostuff message that is its own schema through the shared SCHEMA instance. Decoding runs
 * through mergeFrom and encoding through writeTo, and Java serialization wraps both in
 * GraphIOUtil's length-delimited form.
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

/**
 * Asks to end a hero's recovery time now, for the ingot cost the client computed.
 */
public final class HeroRecoverReq implements Message, Schema, Externalizable {

	static final HeroRecoverReq SCHEMA = new HeroRecoverReq();

	public static Schema<HeroRecoverReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;

	/**
	 * Sent as field 20; a null cost is left out of the encoding rather than written as 0.
	 */
	private Integer cost;

	public HeroRecoverReq() {
	}

	public HeroRecoverReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public HeroRecoverReq setCost(Integer value) {
		this.cost = value;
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
		// The cast throws ClassCastException if the message passed in is of another type; the
		// schema works on this argument, never on its own fields.
		HeroRecoverReq m = (HeroRecoverReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				// Field numbers step by ten, so tags 10 and 20 are the only ones stored; any other
				// number goes to handleUnknownField.
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					m.cost = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRecoverReq m = (HeroRecoverReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.cost != null)
			output.writeUInt32(20, m.cost, false);
	}

	public String messageFullName() {
		return HeroRecoverReq.class.getName();
	}

	public String messageName() {
		return HeroRecoverReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRecoverReq();
	}

	public Class typeClass() {
		return HeroRecoverReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
