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

public final class WantedEntry implements Message, Schema, Externalizable {

	static final WantedEntry SCHEMA = new WantedEntry();

	public static Schema<WantedEntry> getSchema() {
		return SCHEMA;
	}

	private Long id;
	private String name;

	public WantedEntry() {
	}

	public Long getId() {
		return id == null ? 0L : id;
	}

	public String getName() {
		return name == null ? "" : name;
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
		WantedEntry m = (WantedEntry) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.id = input.readUInt64();
					break;
				case 20:
					m.name = input.readString();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		WantedEntry m = (WantedEntry) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.name != null)
			output.writeString(20, m.name, false);
	}

	public String messageFullName() {
		return WantedEntry.class.getName();
	}

	public String messageName() {
		return WantedEntry.class.getSimpleName();
	}

	public Object newMessage() {
		return new WantedEntry();
	}

	public Class typeClass() {
		return WantedEntry.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
