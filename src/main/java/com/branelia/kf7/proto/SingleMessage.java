/*
 * Wraps a single optional Header2 in field 10 and acts as its own protostuff schema through the
 * shared SCHEMA instance. writeTo emits the header only when it is set, and mergeFrom merges it
 * from the input and skips every other field number. readExternal and writeExternal apply the same
 * pair for Java serialization as a length-delimited graph.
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

public final class SingleMessage implements Message, Schema, Externalizable {
	
	static final SingleMessage SCHEMA = new SingleMessage();
	
	private Header2 position;
	public Header2 getPosition() {
		// While the field is unset, each call creates a new Header2 that is not stored in the
		// message.
		return this.position == null ? new Header2() : this.position;
	}
	
	// Schema methods
	public SingleMessage() {}
	public Object newMessage() {
		return new SingleMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return SingleMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return SingleMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return SingleMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		SingleMessage m = (SingleMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Passing the current value lets a repeated field 10 merge into the header
					// already read.
					m.position = input.mergeObject(m.position, Header2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		SingleMessage m = (SingleMessage) message;
		// An unset header means the message body contains no fields.
		if (m.position != null)
			output.writeObject(10, m.position, Header2.getSchema(), false);
	}
}
