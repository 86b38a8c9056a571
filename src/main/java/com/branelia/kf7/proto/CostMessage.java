/*
 * Carries three optional unsigned 32-bit values under tags 10, 20 and 30 and is its own protostuff
 * schema through the shared SCHEMA instance. mergeFrom sets each field from its tag until
 * readFieldNumber returns 0, and writeTo writes only the non-null fields, in tag order.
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

public final class CostMessage implements Message, Schema, Externalizable {

	static final CostMessage SCHEMA = new CostMessage();

	public static Schema<CostMessage> getSchema() {
		return SCHEMA;
	}

	private Integer type;
	private Integer count;
	private Integer cost;

	public CostMessage() {
	}

	/**
	 * Returns 0 for an unset type, so callers cannot tell an absent field from an explicit 0;
	 * getCount and getCost behave the same way.
	 */
	public Integer getType() {
		return type == null ? 0 : type;
	}

	public Integer getCount() {
		return count == null ? 0 : count;
	}

	public Integer getCost() {
		return cost == null ? 0 : cost;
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
		CostMessage m = (CostMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The uint32 is read into a signed int, so wire values above 2147483647 come
					// back negative.
					m.type = input.readUInt32();
					break;
				case 20:
					m.count = input.readUInt32();
					break;
				case 30:
					m.cost = input.readUInt32();
					break;
				default:
					// Tags other than 10, 20 and 30 go to handleUnknownField and are never stored
					// here, so writeTo does not emit them again.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		CostMessage m = (CostMessage) message;
		if (m.type != null)
			output.writeUInt32(10, m.type, false);
		if (m.count != null)
			output.writeUInt32(20, m.count, false);
		if (m.cost != null)
			output.writeUInt32(30, m.cost, false);
	}

	public String messageFullName() {
		return CostMessage.class.getName();
	}

	public String messageName() {
		return CostMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new CostMessage();
	}

	public Class typeClass() {
		return CostMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
