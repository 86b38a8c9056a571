/*
 * Wraps a single repeated field, tag 10, whose elements are encoded with LayoutStyle's schema for
 * the protostuff wire format. The class is message and schema at once: SCHEMA runs writeTo and
 * mergeFrom on the instance passed to it. getUsers and setUsers give access to the list, and Java
 * serialization reuses the same schema.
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
 * Reply to the user list request: one player each.
 */
public final class UserListMsg implements Message, Schema, Externalizable {
	static final UserListMsg SCHEMA = new UserListMsg();

	/**
	 * Null until it is set or until the first tag-10 entry is read. writeTo writes nothing for a
	 * null list.
	 */
	private List users;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The LayoutStyle entries in the order sent; a new empty list when there are none.
	 */
	public final List getUsers() {
		// The substitute empty list is not kept, so adding to it leaves the message unchanged.
		return users == null ? new ArrayList() : users;
	}

	public final UserListMsg setUsers(List users) {
		this.users = users;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		UserListMsg m = (UserListMsg) obj;
		if (m.users != null) {
			for (Object item : m.users) {
				// Null elements are skipped, so a list of three with one null reads back as two
				// entries.
				if (item != null)
					output.writeObject(10, item, LayoutStyle.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		UserListMsg m = (UserListMsg) obj;
		// Reads tags until 0 ends the message. Tags other than 10 go to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.users == null)
					m.users = new ArrayList();
				// Every tag-10 entry becomes a new LayoutStyle object appended in wire order.
				// Merging into a message that already has users adds to the existing list.
				m.users.add(input.mergeObject(null, LayoutStyle.getSchema()));
				break;
			default:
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
		return UserListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return UserListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return UserListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new UserListMsg();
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
