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

/**
 * Result of equipHero, sent as the whole reply. No caller reads a field yet.
 */
public final class EquipResult implements Message, Schema, Externalizable {

	static final EquipResult SCHEMA = new EquipResult();

	public static Schema<EquipResult> getSchema() {
		return SCHEMA;
	}


	public EquipResult() {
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
		EquipResult m = (EquipResult) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		EquipResult m = (EquipResult) message;
	}

	public String messageFullName() {
		return EquipResult.class.getName();
	}

	public String messageName() {
		return EquipResult.class.getSimpleName();
	}

	public Object newMessage() {
		return new EquipResult();
	}

	public Class typeClass() {
		return EquipResult.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
