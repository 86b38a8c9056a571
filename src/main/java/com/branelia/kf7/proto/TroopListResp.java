/*
 * Carries one optional nested Detail2 under tag 10. It is written only when present and, on read,
 * merged into any value already there. The class acts as its own protostuff schema, and Java
 * serialization goes through writeTo and mergeFrom as delimited graph I/O.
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

public final class TroopListResp implements Message, Schema, Externalizable {

	static final TroopListResp SCHEMA = new TroopListResp();

	public static Schema<TroopListResp> getSchema() {
		return SCHEMA;
	}

	private Detail2 troops;

	public TroopListResp() {
	}

	public boolean hasTroops() {
		return troops != null;
	}

	public Detail2 getTroops() {
		// When troops is absent, this returns a new Detail2 that is not stored; hasTroops tells
		// absent from empty.
		return troops == null ? new Detail2() : troops;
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
		TroopListResp m = (TroopListResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging into m.troops lets a second tag-10 field update the same object;
					// when it is null, the input builds a new Detail2 through its schema.
					m.troops = (Detail2) input.mergeObject(m.troops, Detail2.getSchema());
					break;
				default:
					// Other tags are skipped, so unknown fields leave troops untouched.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TroopListResp m = (TroopListResp) message;
		if (m.troops != null)
			output.writeObject(10, m.troops, Detail2.getSchema(), false);
	}

	public String messageFullName() {
		return TroopListResp.class.getName();
	}

	public String messageName() {
		return TroopListResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new TroopListResp();
	}

	public Class typeClass() {
		return TroopListResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
