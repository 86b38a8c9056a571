/*
 * Pairs a PageHeader under field 10 with a BuildingMsg under field 20 and serializes them with
 * protostuff, the class being its own schema. mergeFrom reads until field number 0 and merges each
 * nested record into what is already held. writeTo writes only the parts that are set. Java
 * serialization uses the same methods in delimited graph form.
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

public final class TailMessage implements Message, Schema, Externalizable {

	static final TailMessage SCHEMA = new TailMessage();

	public static Schema<TailMessage> getSchema() {
		return SCHEMA;
	}

	private PageHeader ref;
	/**
	 * Null until a field-20 record is read; getBuilding then supplies a new empty BuildingMsg that
	 * is not kept.
	 */
	private BuildingMsg building;

	public TailMessage() {
	}

	public PageHeader getRef() {
		return ref == null ? new PageHeader() : ref;
	}

	public BuildingMsg getBuilding() {
		return building == null ? new BuildingMsg() : building;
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
		TailMessage m = (TailMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.ref = (PageHeader) input.mergeObject(m.ref, PageHeader.getSchema());
					break;
				case 20:
					// Merging into the current value lets a repeated field 20 combine with the
					// earlier one.
					m.building = (BuildingMsg) input.mergeObject(m.building, BuildingMsg.getSchema());
					break;
				default:
					// Unrecognised numbers are handed to the input rather than failing the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TailMessage m = (TailMessage) message;
		// Output order is fixed, with ref before building, whatever order the parts were read in.
		if (m.ref != null)
			output.writeObject(10, m.ref, PageHeader.getSchema(), false);
		if (m.building != null)
			output.writeObject(20, m.building, BuildingMsg.getSchema(), false);
	}

	public String messageFullName() {
		return TailMessage.class.getName();
	}

	public String messageName() {
		return TailMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new TailMessage();
	}

	public Class typeClass() {
		return TailMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		// Merges into this instance, which Java serialization first builds through the public
		// no-argument constructor that Externalizable requires.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
