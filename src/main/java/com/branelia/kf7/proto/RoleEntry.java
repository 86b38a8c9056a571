/*
 * Holds one role's player id, name and icon as a protostuff message that is also its own schema.
 * writeTo encodes each set field as int32 or string, and mergeFrom decodes them until the end
 * marker. The getters return 0 or "" for unset fields, so they never return null. RoleEntryList
 * uses the shared SCHEMA to read and write each entry.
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

/**
 * One role an account holds on a server: its player id, name and icon (the roles an account
 * recovery finds, RoleSelectDialog).
 */
public final class RoleEntry implements Message, Schema, Externalizable {

	static final RoleEntry SCHEMA = new RoleEntry();

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * Unset fields stay null; writeTo skips them, while the getters substitute 0 or "".
	 */
	private Integer userId;
	private String name;
	private Integer icon;

	public RoleEntry() {
	}

	public Integer getUserId() {
		// A stored 0 and an absent id both return 0 here.
		return userId == null ? Integer.valueOf(0) : userId;
	}

	public RoleEntry setUserId(Integer value) {
		this.userId = value;
		return this;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public RoleEntry setName(String value) {
		this.name = value;
		return this;
	}

	public Integer getIcon() {
		return icon == null ? Integer.valueOf(0) : icon;
	}

	public RoleEntry setIcon(Integer value) {
		this.icon = value;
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
		RoleEntry m = (RoleEntry) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readInt32 matches writeInt32 below, so a negative id such as -1 round-trips
					// unchanged. A repeated field overwrites the earlier value.
					m.userId = Integer.valueOf(input.readInt32());
					break;
				case 20:
					m.name = input.readString();
					break;
				case 30:
					m.icon = Integer.valueOf(input.readInt32());
					break;
				default:
					// Any other number goes to handleUnknownField, and the loop ends only on 0.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		RoleEntry m = (RoleEntry) message;
		// Fields are written only when non-null; an empty name is still written as field 20 and
		// reads back as "".
		if (m.userId != null)
			output.writeInt32(10, m.userId.intValue(), false);
		if (m.name != null)
			output.writeString(20, m.name, false);
		if (m.icon != null)
			output.writeInt32(30, m.icon.intValue(), false);
	}

	public String messageFullName() {
		return RoleEntry.class.getName();
	}

	public String messageName() {
		return RoleEntry.class.getSimpleName();
	}

	/**
	 * Gives the library a fresh entry to fill, as RoleEntryList's mergeObject(null, ...) needs for
	 * each block.
	 */
	public Object newMessage() {
		return new RoleEntry();
	}

	public Class typeClass() {
		return RoleEntry.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Passes this as both message and schema, so Java serialization carries the same fields as
		// writeTo.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
