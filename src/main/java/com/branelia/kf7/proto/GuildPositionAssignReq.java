/*
 * Carries three optional unsigned 32-bit values (guildId, targetId and position, under fields 10,
 * 20 and 30) and is its own protostuff schema. Values go in through the chaining setters. writeTo
 * sends only the set ones in field order, and mergeFrom reads until field 0, with later duplicates
 * replacing earlier ones.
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

public final class GuildPositionAssignReq implements Message, Schema, Externalizable {

	static final GuildPositionAssignReq SCHEMA = new GuildPositionAssignReq();

	public static Schema<GuildPositionAssignReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Fields are boxed so null means unset; a position of 0 is still written, but an unset one is
	 * not.
	 */
	private Integer guildId;
	private Integer targetId;
	private Integer position;

	public GuildPositionAssignReq() {
	}

	/**
	 * Each setter returns this, so a request can be built in one expression, e.g.
	 * setGuildId(2).setTargetId(9).setPosition(1).
	 */
	public GuildPositionAssignReq setGuildId(Integer value) {
		this.guildId = value;
		return this;
	}

	public GuildPositionAssignReq setTargetId(Integer value) {
		this.targetId = value;
		return this;
	}

	public GuildPositionAssignReq setPosition(Integer value) {
		this.position = value;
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
		GuildPositionAssignReq m = (GuildPositionAssignReq) message;
		// Field number 0 from readFieldNumber marks the end of the message and ends the loop.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.guildId = input.readUInt32();
					break;
				case 20:
					m.targetId = input.readUInt32();
					break;
				case 30:
					m.position = input.readUInt32();
					break;
				default:
					// Any number other than 10, 20 or 30 is passed to the Input and not kept on
					// the message.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		GuildPositionAssignReq m = (GuildPositionAssignReq) message;
		// Unboxing here is guarded by the null checks; without them an unset field would throw
		// NullPointerException.
		if (m.guildId != null)
			output.writeUInt32(10, m.guildId, false);
		if (m.targetId != null)
			output.writeUInt32(20, m.targetId, false);
		if (m.position != null)
			output.writeUInt32(30, m.position, false);
	}

	public String messageFullName() {
		return GuildPositionAssignReq.class.getName();
	}

	public String messageName() {
		return GuildPositionAssignReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new GuildPositionAssignReq();
	}

	public Class typeClass() {
		return GuildPositionAssignReq.class;
	}

	/**
	 * Java serialization reuses writeTo and mergeFrom, with a length prefix around the bytes.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
