/*
 * Holds a list of NamedInfoMsg messages as repeated field 10 and is its own protostuff schema.
 * writeTo emits one entry per non-null element, and mergeFrom appends a new element per entry
 * until field 0.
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
 * Reply to the guild list request: one guild each.
 */
public final class GuildListMsg implements Message, Schema, Externalizable {
	static final GuildListMsg SCHEMA = new GuildListMsg();

	/**
	 * This is a raw list, null until set or read; null and empty both produce no output.
	 */
	private List guilds;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The NamedInfoMsg entries in the order sent; a new empty list when there are none.
	 */
	public final List getGuilds() {
		// The list returned when guilds is null is not stored, so items added to it never reach
		// the message; use setGuilds instead.
		return guilds == null ? new ArrayList() : guilds;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show up in what
	 * writeTo sends.
	 */
	public final GuildListMsg setGuilds(List guilds) {
		this.guilds = guilds;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		GuildListMsg m = (GuildListMsg) obj;
		if (m.guilds != null) {
			for (Object item : m.guilds) {
				// Nulls are skipped, so a list [a, null] writes one entry and reads back as a
				// one-element list.
				if (item != null)
					output.writeObject(10, item, (Schema) NamedInfoMsg.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		GuildListMsg m = (GuildListMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.guilds == null)
					m.guilds = new ArrayList();
				// Each entry becomes a new element built by mergeObject with null. Merging into a
				// message that already has guilds appends after them, so merging the same bytes
				// twice lists each guild twice.
				m.guilds.add(input.mergeObject(null, NamedInfoMsg.getSchema()));
				break;
			default:
				// Unknown numbers go to the Input's handler and are not kept.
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
		return GuildListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return GuildListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return GuildListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new GuildListMsg();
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
		// Java serialization reuses writeTo and mergeFrom, framing the bytes with a length so the
		// read stops at the end of this message.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
