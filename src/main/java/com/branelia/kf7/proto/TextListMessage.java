/*
 * Holds a list of strings under repeated tag 10: setTexts supplies the list to write, and
 * mergeFrom appends each string it reads. The class is its own protostuff schema, and Java
 * serialization reuses writeTo and mergeFrom through delimited graph I/O.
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

public final class TextListMessage implements Message, Schema, Externalizable {

	static final TextListMessage SCHEMA = new TextListMessage();

	public static Schema<TextListMessage> getSchema() {
		return SCHEMA;
	}

	private List texts;

	public TextListMessage() {
	}

	public TextListMessage setTexts(List value) {
		// The list is kept as given, with no copy made here, so later changes to it show up in the
		// next write; writeTo casts each non-null element to String.
		this.texts = value;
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
		TextListMessage m = (TextListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.texts == null)
						m.texts = new ArrayList();
					m.texts.add(input.readString());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TextListMessage m = (TextListMessage) message;
		if (m.texts != null) {
			for (Object v : m.texts) {
				// Nulls are dropped, so ["a", null, "b"] writes two fields and reads back as ["a",
				// "b"].
				if (v != null)
					output.writeString(10, (String) v, true);
			}
		}
	}

	public String messageFullName() {
		return TextListMessage.class.getName();
	}

	public String messageName() {
		return TextListMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new TextListMessage();
	}

	public Class typeClass() {
		return TextListMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
