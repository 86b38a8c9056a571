/*
 * Holds a list of Avatar messages under repeated field 10 and is its own protostuff schema.
 * writeTo emits one field-10 entry per non-null element, and mergeFrom appends one new Avatar per
 * field-10 entry until field 0.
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

public final class FiefListResp implements Message, Schema, Externalizable {

	static final FiefListResp SCHEMA = new FiefListResp();

	public static Schema<FiefListResp> getSchema() {
		return SCHEMA;
	}

	/**
	 * This is a raw list, left null until something is read; a null list and an empty one both
	 * write nothing.
	 */
	private List fiefs;

	public FiefListResp() {
	}

	/**
	 * When unset, this returns a new empty list on each call that is not stored, so adding to it
	 * does not change the message.
	 */
	public List<Avatar> getFiefs() {
		return fiefs == null ? new ArrayList() : fiefs;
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
		FiefListResp m = (FiefListResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.fiefs == null)
						m.fiefs = new ArrayList();
					// Each entry is merged into a fresh Avatar (mergeObject with null) and
					// appended. Merging twice into the same message keeps the earlier entries and
					// adds the new ones after them.
					m.fiefs.add(input.mergeObject(null, Avatar.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		FiefListResp m = (FiefListResp) message;
		if (m.fiefs != null) {
			for (Object v : m.fiefs) {
				// Null elements are skipped: a list of [a, null, b] writes two entries and reads
				// back as two.
				if (v != null)
					output.writeObject(10, (Avatar) v, Avatar.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return FiefListResp.class.getName();
	}

	public String messageName() {
		return FiefListResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new FiefListResp();
	}

	public Class typeClass() {
		return FiefListResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
