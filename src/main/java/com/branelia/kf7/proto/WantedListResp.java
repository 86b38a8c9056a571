/*
 * Holds a repeated BountyData list as field 10, an unsigned count as field 20 and a flag as field
 * 30, and acts as its own protostuff schema. mergeFrom walks the fields until the end marker. Each
 * field-10 entry is appended to a list that is created on the first entry. writeTo emits only the
 * fields that are set, and skips null list elements.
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

public final class WantedListResp implements Message, Schema, Externalizable {

	static final WantedListResp SCHEMA = new WantedListResp();

	public static Schema<WantedListResp> getSchema() {
		return SCHEMA;
	}

	/**
	 * Raw list of BountyData; stays null until the first field-10 entry is read.
	 */
	private List list;
	private Integer count;
	private Boolean wanted;

	public WantedListResp() {
	}

	public List<BountyData> getList() {
		// With no entries this returns a fresh empty list, so adding to it stores nothing in the
		// message.
		return list == null ? new ArrayList() : list;
	}

	public Integer getCount() {
		return count == null ? 0 : count;
	}

	/**
	 * Tells an absent flag apart from false, which getWanted hides by returning false for both.
	 */
	public boolean hasWanted() {
		return wanted != null;
	}

	public Boolean getWanted() {
		return wanted == null ? false : wanted;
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
		WantedListResp m = (WantedListResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.list == null)
						m.list = new ArrayList();
					// Each field-10 occurrence adds one element in wire order; three entries give
					// a list of size 3.
					m.list.add(input.mergeObject(null, BountyData.getSchema()));
					break;
				case 20:
					m.count = input.readUInt32();
					break;
				case 30:
					m.wanted = input.readBool();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		WantedListResp m = (WantedListResp) message;
		if (m.list != null) {
			for (Object v : m.list) {
				// Null elements are dropped, so writing [a, null, b] reads back as [a, b].
				if (v != null)
					output.writeObject(10, (BountyData) v, BountyData.getSchema(), true);
			}
		}
		// Absent count or flag writes nothing and reads back as null.
		if (m.count != null)
			output.writeUInt32(20, m.count, false);
		if (m.wanted != null)
			output.writeBool(30, m.wanted, false);
	}

	public String messageFullName() {
		return WantedListResp.class.getName();
	}

	public String messageName() {
		return WantedListResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new WantedListResp();
	}

	public Class typeClass() {
		return WantedListResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Java serialization writes this object length-delimited through its own schema, and
		// readExternal merges such a stream back into this instance.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
