/*
 * Serializes a page of arena battles with protostuff, the class serving as its own Schema. writeTo
 * emits each non-null battle as a repeated field 10 through ArenaBattleMsg's schema, and mergeFrom
 * rebuilds the battles in arrival order. getSchema and cachedSchema hand out the static SCHEMA
 * instance. Java serialization goes through GraphIOUtil with this object as both message and
 * schema.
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
 * A page of the arena log (requestShop with STATIC_USER_DATA_TYPE_ARENA_LOG): the battles (10).
 */
public final class ArenaBattleListMsg implements Message, Schema, Externalizable {
	/**
	 * Shared instance used as the schema. writeTo and mergeFrom act on the object passed in rather
	 * than on their own fields, so this one instance serves every message.
	 */
	static final ArenaBattleListMsg SCHEMA = new ArenaBattleListMsg();

	private List battles;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/** The ArenaBattleMsg entries in the order sent; a new empty list when there are none. */
	public final List getBattles() {
		// When the list is null the fresh list is not stored, so adding to it changes nothing in
		// the message. Once a battle has been read, the live list is returned and edits to it are
		// sent.
		return battles == null ? new ArrayList() : battles;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaBattleListMsg m = (ArenaBattleListMsg) obj;
		// Null entries are skipped, so a list of three with one null writes two battles and reads
		// back as two.
		if (m.battles != null)
			for (Object item : m.battles)
				if (item != null)
					output.writeObject(10, item, ArenaBattleMsg.getSchema(), true);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaBattleListMsg m = (ArenaBattleListMsg) obj;
		// readFieldNumber yields 0 at the end of the message, which ends the loop. Numbers this
		// schema does not know are passed over by handleUnknownField, and reading goes on.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.battles == null)
					m.battles = new ArrayList();
				// Passing null makes the schema create a new ArenaBattleMsg for each occurrence,
				// so every field 10 becomes its own entry.
				m.battles.add(input.mergeObject(null, ArenaBattleMsg.getSchema()));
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
		return ArenaBattleListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaBattleListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaBattleListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaBattleListMsg();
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
