/*
 * Carries one optional string under tag 10. The string is written only when set, and each tag-10
 * field read replaces it. The class is its own protostuff schema and routes Java serialization
 * through the same methods in delimited graph form.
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

public final class TextMessage implements Message, Schema, Externalizable {

	static final TextMessage SCHEMA = new TextMessage();

	public static Schema<TextMessage> getSchema() {
		return SCHEMA;
	}

	private String text;

	/**
	 * Empty public constructor, needed by Externalizable, whose readExternal then fills the new
	 * object.
	 */
	public TextMessage() {
	}

	public TextMessage setText(String value) {
		this.text = value;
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
		TextMessage m = (TextMessage) message;
		// The loop ends only when readFieldNumber returns 0 at the end of the message; if text
		// appears twice, the later value wins.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.text = input.readString();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TextMessage m = (TextMessage) message;
		if (m.text != null)
			output.writeString(10, m.text, false);
	}

	public String messageFullName() {
		return TextMessage.class.getName();
	}

	public String messageName() {
		return TextMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new TextMessage();
	}

	public Class typeClass() {
		return TextMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
