/*
 * Carries one optional unsigned 32-bit number as field 10 and acts as its own protostuff schema.
 * mergeFrom reads fields until the end marker and skips any it does not know. writeTo emits the
 * field only when it is set. Java serialization goes through the same schema in length-delimited
 * form.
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

public final class VersionMessage implements Message, Schema, Externalizable {

	/**
	 * Shared instance returned as the schema by getSchema and cachedSchema; its own value field
	 * plays no part in that role.
	 */
	static final VersionMessage SCHEMA = new VersionMessage();

	public static Schema<VersionMessage> getSchema() {
		return SCHEMA;
	}

	private Integer value;

	public VersionMessage() {
	}

	public Integer getValue() {
		// An absent field reads as 0, so a caller cannot tell "not sent" from a sent 0.
		return value == null ? 0 : value;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	/**
	 * Field names are just the decimal field numbers, e.g. field 10 is named "10"; getFieldNumber
	 * throws NumberFormatException for any non-numeric name.
	 */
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
		VersionMessage m = (VersionMessage) message;
		// readFieldNumber yields 0 once the message ends, which is what stops this otherwise
		// endless loop.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.value = input.readUInt32();
					break;
				default:
					// Unknown field numbers are skipped rather than failing the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		VersionMessage m = (VersionMessage) message;
		// An unset value writes nothing, so it reads back as null and getValue still returns 0.
		if (m.value != null)
			output.writeUInt32(10, m.value, false);
	}

	public String messageFullName() {
		return VersionMessage.class.getName();
	}

	public String messageName() {
		return VersionMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new VersionMessage();
	}

	public Class typeClass() {
		return VersionMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes this object in length-delimited form, using itself as the schema; readExternal
		// merges such a stream back into this instance.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
