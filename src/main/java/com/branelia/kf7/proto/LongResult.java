/*
 * Wraps a single optional 64-bit value in field 10, using the class as its own protostuff schema.
 * mergeFrom overwrites the value with each field 10 it reads, and writeTo omits the field when it
 * is unset. getValue reports an unset value as 0.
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

public final class LongResult implements Message, Schema, Externalizable {

	static final LongResult SCHEMA = new LongResult();

	public static Schema<LongResult> getSchema() {
		return SCHEMA;
	}

	private Long value;

	public LongResult() {
	}

	public Long getValue() {
		// Unset and zero both read as 0 here, and nothing else on this class tells them apart.
		return value == null ? 0L : value;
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
		LongResult m = (LongResult) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Read as unsigned 64-bit; if field 10 repeats, the last value is kept.
					m.value = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		LongResult m = (LongResult) message;
		// Null is left out, while an explicit 0 is still written.
		if (m.value != null)
			output.writeUInt64(10, m.value, false);
	}

	public String messageFullName() {
		return LongResult.class.getName();
	}

	public String messageName() {
		return LongResult.class.getSimpleName();
	}

	public Object newMessage() {
		return new LongResult();
	}

	public Class typeClass() {
		return LongResult.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
