/*
 * Carries three optional fields, type (tag 10), content (tag 20) and target (tag 30), and
 * serializes them with protostuff, doubling as its own schema. Callers fill it through setters
 * that each return this for chaining. writeTo emits only the fields that are set, and mergeFrom
 * reads them back, with the last occurrence of a tag winning. Java serialization goes through the
 * same schema via the Externalizable hooks.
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

public final class MessagePostReq implements Message, Schema, Externalizable {

	static final MessagePostReq SCHEMA = new MessagePostReq();

	public static Schema<MessagePostReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means not set, and such a field is left out of the output entirely rather than written
	 * as 0 or an empty string.
	 */
	private Integer type;
	private String content;
	private Integer target;

	public MessagePostReq() {
	}

	public MessagePostReq setType(Integer value) {
		this.type = value;
		return this;
	}

	public MessagePostReq setContent(String value) {
		this.content = value;
		return this;
	}

	public MessagePostReq setTarget(Integer value) {
		this.target = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	/**
	 * Field names are the decimal tag numbers, so 20 maps to "20" and back. A non-numeric name
	 * makes parseInt throw NumberFormatException.
	 */
	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		MessagePostReq m = (MessagePostReq) message;
		// The loop ends when readFieldNumber yields 0, the end-of-message marker. Any tag other
		// than 10, 20 or 30 is handed to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 gives a Java int, which is boxed here. A repeated tag overwrites
					// the earlier value.
					m.type = input.readUInt32();
					break;
				case 20:
					m.content = input.readString();
					break;
				case 30:
					m.target = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		MessagePostReq m = (MessagePostReq) message;
		// Fields are written in tag order 10, 20, 30. The false flag marks each as a single, not
		// repeated, value.
		if (m.type != null)
			output.writeUInt32(10, m.type, false);
		if (m.content != null)
			output.writeString(20, m.content, false);
		if (m.target != null)
			output.writeUInt32(30, m.target, false);
	}

	public String messageFullName() {
		return MessagePostReq.class.getName();
	}

	public String messageName() {
		return MessagePostReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new MessagePostReq();
	}

	public Class typeClass() {
		return MessagePostReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
