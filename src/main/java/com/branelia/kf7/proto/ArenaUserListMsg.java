/*
 * Wraps the arena list as a single repeated field 10 whose entries are ArenaUserEntry messages,
 * encoded and decoded through ArenaUserEntry's schema. The class is its own protostuff schema.
 * writeTo emits non-null entries in list order and mergeFrom appends each occurrence as read, so
 * the order on the wire is the order of the list.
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

/**
 * Reply to the arena list request: the players of the asking player's arena bracket, the asking
 * player among them (10).
 */
public final class ArenaUserListMsg implements Message, Schema, Externalizable {
	/**
	 * Stateless shared instance; serialization touches only the message passed in.
	 */
	static final ArenaUserListMsg SCHEMA = new ArenaUserListMsg();

	private List users;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The ArenaUserEntry entries in the order sent; a new empty list when there are none.
	 */
	public final List getUsers() {
		// An empty reply reads back as no list at all, so in that case this returns a new list
		// that is not attached to the message.
		return users == null ? new ArrayList() : users;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaUserListMsg m = (ArenaUserListMsg) obj;
		// A null or empty list writes nothing, and mergeFrom then leaves users null.
		if (m.users != null) {
			for (Object item : m.users) {
				if (item != null)
					output.writeObject(10, item, ArenaUserEntry.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaUserListMsg m = (ArenaUserListMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.users == null)
					m.users = new ArrayList();
				// Each occurrence gets its own ArenaUserEntry, which the schema creates because
				// the target passed is null.
				m.users.add(input.mergeObject(null, ArenaUserEntry.getSchema()));
				break;
			default:
				// Numbers other than 10 are skipped.
				input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String messageFullName() {
		return ArenaUserListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaUserListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaUserListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaUserListMsg();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		return true;
	}

	@Override
	public final String getFieldName(int number) {
		return Integer.toString(number);
	}

	@Override
	public final int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
