/*
 * Pairs two optional 32-bit user numbers, a sender under field 10 and a target under field 20, and
 * is its own protostuff schema. Values go in through chaining setters and come out only through
 * encoding. writeTo skips a null field. mergeFrom loops until field number 0 and overwrites a
 * field each time its number appears.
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
 * Who a chat line is about: the sender and the player it is aimed at (the wanted notice of the
 * heartbeat, task.ChatSendTask).
 */
public final class ChatTargetInfo implements Message, Schema, Externalizable {

	static final ChatTargetInfo SCHEMA = new ChatTargetInfo();

	public static Schema<ChatTargetInfo> getSchema() {
		return SCHEMA;
	}

	/**
	 * No getters exist. The values are read only by writeTo, which writes each one as an unsigned
	 * 32-bit number when it is non-null.
	 */
	private Integer userId;
	private Integer targetId;

	public ChatTargetInfo() {
	}

	/**
	 * Returns this, so new ChatTargetInfo().setUserId(a).setTargetId(b) builds the message in one
	 * expression.
	 */
	public ChatTargetInfo setUserId(Integer value) {
		this.userId = value;
		return this;
	}

	public ChatTargetInfo setTargetId(Integer value) {
		this.targetId = value;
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
	 * Neither field is required, so a message with both unset is accepted and encodes to no fields
	 * at all.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ChatTargetInfo m = (ChatTargetInfo) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.userId = input.readUInt32();
					break;
				case 20:
					m.targetId = input.readUInt32();
					break;
				default:
					// Any other field number goes to the input's unknown-field handling instead of
					// ending the loop.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ChatTargetInfo m = (ChatTargetInfo) message;
		if (m.userId != null)
			output.writeUInt32(10, m.userId, false);
		if (m.targetId != null)
			output.writeUInt32(20, m.targetId, false);
	}

	public String messageFullName() {
		return ChatTargetInfo.class.getName();
	}

	public String messageName() {
		return ChatTargetInfo.class.getSimpleName();
	}

	public Object newMessage() {
		return new ChatTargetInfo();
	}

	public Class typeClass() {
		return ChatTargetInfo.class;
	}

	/**
	 * Uses protostuff's length-delimited graph format, which readExternal reads back into this
	 * object.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
