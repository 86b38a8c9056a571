/*
 * Holds two lists of 64-bit numbers, encoded as repeated unsigned varint fields 10 and 20 through
 * the class's own protostuff schema. The setters store the given lists, and writeTo sends each
 * non-null element in order. mergeFrom creates a list on its first element and appends every value
 * read. Decoded elements are always Long, whatever Number type was written.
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

public final class ListPairMessage implements Message, Schema, Externalizable {

	static final ListPairMessage SCHEMA = new ListPairMessage();

	public static Schema<ListPairMessage> getSchema() {
		return SCHEMA;
	}

	private List first;
	private List second;

	public ListPairMessage() {
	}

	/**
	 * Keeps the caller's list itself, so a later mergeFrom on this message appends to that same
	 * list.
	 */
	public ListPairMessage setFirst(List value) {
		this.first = value;
		return this;
	}

	public ListPairMessage setSecond(List value) {
		this.second = value;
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
		ListPairMessage m = (ListPairMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.first == null)
						m.first = new ArrayList();
					// Each field-10 value appends one element. For example, values 5 and 7 in the
					// stream give first = [5L, 7L].
					m.first.add(input.readUInt64());
					break;
				case 20:
					if (m.second == null)
						m.second = new ArrayList();
					m.second.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ListPairMessage m = (ListPairMessage) message;
		if (m.first != null) {
			for (Object v : m.first) {
				if (v != null)
					output.writeUInt64(10, ((Number) v).longValue(), true);
			}
		}
		// Field 20 is written after all of field 10, which keeps each list's order intact.
		if (m.second != null) {
			for (Object v : m.second) {
				if (v != null)
					output.writeUInt64(20, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return ListPairMessage.class.getName();
	}

	public String messageName() {
		return ListPairMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ListPairMessage();
	}

	public Class typeClass() {
		return ListPairMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
