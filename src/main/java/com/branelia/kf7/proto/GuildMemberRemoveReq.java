/*
 * Carries two optional unsigned 32-bit values, targetId under field 10 and type under field 20,
 * and is its own protostuff schema. Callers fill it through the chaining setters. writeTo sends
 * only the fields that are set, and mergeFrom reads them back until field 0.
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

public final class GuildMemberRemoveReq implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance; the schema methods act on the message passed in, not on this
	 * instance.
	 */
	static final GuildMemberRemoveReq SCHEMA = new GuildMemberRemoveReq();

	public static Schema<GuildMemberRemoveReq> getSchema() {
		return SCHEMA;
	}

	private Integer targetId;
	private Integer type;

	public GuildMemberRemoveReq() {
	}

	/**
	 * Setters return this, e.g. new GuildMemberRemoveReq().setTargetId(7).setType(1); null clears
	 * a field so that writeTo leaves it out.
	 */
	public GuildMemberRemoveReq setTargetId(Integer value) {
		this.targetId = value;
		return this;
	}

	public GuildMemberRemoveReq setType(Integer value) {
		this.type = value;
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
		GuildMemberRemoveReq m = (GuildMemberRemoveReq) message;
		// A repeated field number overwrites: two field-10 entries leave the second targetId.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 gives an int that is boxed here; a wire value over
					// Integer.MAX_VALUE arrives as a negative number.
					m.targetId = input.readUInt32();
					break;
				case 20:
					m.type = input.readUInt32();
					break;
				default:
					// Unknown numbers are handled by the Input and not stored.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		GuildMemberRemoveReq m = (GuildMemberRemoveReq) message;
		if (m.targetId != null)
			output.writeUInt32(10, m.targetId, false);
		if (m.type != null)
			output.writeUInt32(20, m.type, false);
	}

	public String messageFullName() {
		return GuildMemberRemoveReq.class.getName();
	}

	public String messageName() {
		return GuildMemberRemoveReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new GuildMemberRemoveReq();
	}

	public Class typeClass() {
		return GuildMemberRemoveReq.class;
	}

	/**
	 * The Externalizable form frames the writeTo bytes with a length and reads them back through
	 * mergeFrom.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
