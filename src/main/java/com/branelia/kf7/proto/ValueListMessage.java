/*
 * Carries a repeated list of unsigned 64-bit values under field 10 and acts as its own protostuff
 * schema through the shared SCHEMA instance. mergeFrom appends one boxed Long for each occurrence
 * of field 10, and writeTo writes each non-null element back as its own field-10 entry.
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
import java.util.Iterator;
import java.util.List;

public final class ValueListMessage implements Message, Schema, Externalizable {
	
	static final ValueListMessage SCHEMA = new ValueListMessage();
	
	private List values;
	/**
	 * There is no presence check: an unset list and an empty list both read as empty, and the
	 * fresh list returned when the field is unset is not stored.
	 */
	public List getValues() {
		return this.values == null ? new ArrayList() : this.values;
	}
	
	// Schema methods
	public ValueListMessage() {}
	public Object newMessage() {
		return new ValueListMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return ValueListMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return ValueListMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return ValueListMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		ValueListMessage m = (ValueListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.values == null)
						m.values = new ArrayList();
					// readUInt64 gives a primitive long, which Long.valueOf boxes; wire values
					// above Long.MAX_VALUE come back negative in Java.
					m.values.add(Long.valueOf(input.readUInt64()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		ValueListMessage m = (ValueListMessage) message;
		if (m.values != null) {
			for (Iterator iterator = m.values.iterator(); iterator.hasNext();) {
				// Every element must be a Long or null, since any other type throws
				// ClassCastException here; null elements are skipped, so they vanish after a round
				// trip.
				Long value = (Long) iterator.next();
				if (value != null)
					output.writeUInt64(10, value.longValue(), true);
			}
		}
	}
}
