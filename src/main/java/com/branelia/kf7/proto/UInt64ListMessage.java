/*
 * Pairs an optional unsigned 64-bit id at tag 10 with a repeated list of unsigned 64-bit values at
 * tag 20. The setters store the given values, writeTo emits the id and then each non-null list
 * element, and mergeFrom appends list values in wire order. The class is its own protostuff schema
 * and routes Java serialization through those two methods in delimited graph form.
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

public final class UInt64ListMessage implements Message, Schema, Externalizable {

	static final UInt64ListMessage SCHEMA = new UInt64ListMessage();

	public static Schema<UInt64ListMessage> getSchema() {
		return SCHEMA;
	}

	private Long id;
	private List ids;

	public UInt64ListMessage() {
	}

	public UInt64ListMessage setId(Long value) {
		this.id = value;
		return this;
	}

	public UInt64ListMessage setIds(List value) {
		// Elements may be any Number, since writeTo takes each one's longValue: an Integer 5 goes
		// out as 5, and a non-Number element fails the cast.
		this.ids = value;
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
		UInt64ListMessage m = (UInt64ListMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.id = input.readUInt64();
					break;
				case 20:
					if (m.ids == null)
						m.ids = new ArrayList();
					// The list is created on the first tag-20 field, so a message without ids
					// keeps the field null; the values are stored as boxed Longs.
					m.ids.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		UInt64ListMessage m = (UInt64ListMessage) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.ids != null) {
			for (Object v : m.ids) {
				if (v != null)
					output.writeUInt64(20, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return UInt64ListMessage.class.getName();
	}

	public String messageName() {
		return UInt64ListMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new UInt64ListMessage();
	}

	public Class typeClass() {
		return UInt64ListMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
