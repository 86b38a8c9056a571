/*
 * Wraps one StampDataMessage under field 10 and serializes it with protostuff, the class being its
 * own schema. mergeFrom merges each field-10 record into the held value until field number 0.
 * writeTo writes the value only when it is set, so an empty holder serializes to no fields.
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

public final class StampHolder implements Message, Schema, Externalizable {

	static final StampHolder SCHEMA = new StampHolder();

	public static Schema<StampHolder> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null until a field-10 record is read, and it stays null if the input has none.
	 */
	private StampDataMessage header;

	public StampHolder() {
	}

	public StampDataMessage getHeader() {
		// Falls back to a new StampDataMessage whose getters return 0; that object is not stored
		// in the holder.
		return header == null ? new StampDataMessage() : header;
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
		StampHolder m = (StampHolder) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// This is the innermost step of the nesting StampListMessage, then
					// StampEntryMessage field 20, then this field 10; repeated records merge into
					// the same StampDataMessage.
					m.header = (StampDataMessage) input.mergeObject(m.header, StampDataMessage.getSchema());
					break;
				default:
					// Other numbers are passed to the input to be skipped.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		StampHolder m = (StampHolder) message;
		if (m.header != null)
			output.writeObject(10, m.header, StampDataMessage.getSchema(), false);
	}

	public String messageFullName() {
		return StampHolder.class.getName();
	}

	public String messageName() {
		return StampHolder.class.getSimpleName();
	}

	public Object newMessage() {
		return new StampHolder();
	}

	public Class typeClass() {
		return StampHolder.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
