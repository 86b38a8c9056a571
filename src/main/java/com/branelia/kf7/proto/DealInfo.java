/*
 * Wraps one nested EntryInfo message under tag 10 and is its own protostuff schema through the
 * shared SCHEMA instance. writeTo delegates the nested value to EntryInfo.getSchema(), and
 * mergeFrom merges it back through the same schema until readFieldNumber returns 0.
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

public final class DealInfo implements Message, Schema, Externalizable {

	static final DealInfo SCHEMA = new DealInfo();

	public static Schema<DealInfo> getSchema() {
		return SCHEMA;
	}

	private EntryInfo buildingInfo;

	public DealInfo() {
	}

	/**
	 * When no building info was read, returns a new EntryInfo that is not stored, so changes made
	 * to it are lost.
	 */
	public EntryInfo getBuildingInfo() {
		return buildingInfo == null ? new EntryInfo() : buildingInfo;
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
		DealInfo m = (DealInfo) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Passing the existing value lets a second tag 10 merge into the first
					// EntryInfo instead of replacing it; when the field is null the input builds a
					// new one from the schema.
					m.buildingInfo = (EntryInfo) input.mergeObject(m.buildingInfo, EntryInfo.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DealInfo m = (DealInfo) message;
		// The false flag marks tag 10 as a single, non-repeated field.
		if (m.buildingInfo != null)
			output.writeObject(10, m.buildingInfo, EntryInfo.getSchema(), false);
	}

	public String messageFullName() {
		return DealInfo.class.getName();
	}

	public String messageName() {
		return DealInfo.class.getSimpleName();
	}

	public Object newMessage() {
		return new DealInfo();
	}

	public Class typeClass() {
		return DealInfo.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
