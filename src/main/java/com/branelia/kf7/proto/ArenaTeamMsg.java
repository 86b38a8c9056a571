/*
 * Carries the player's arena team as two repeated nested messages: heroes as field 10 with
 * ItemEntry2's schema, and troops as field 20 with CountEntry's schema. setTeam fills both lists
 * for sending, and writeTo emits their non-null entries in list order. mergeFrom appends each
 * occurrence read to the matching list, creating the list on first use.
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
 * The player's arena team as saved (syncData): the heroes in slot order (10; ItemEntry2, index the
 * slot) and the soldiers of each troop (20; CountEntry).
 */
public final class ArenaTeamMsg implements Message, Schema, Externalizable {
	static final ArenaTeamMsg SCHEMA = new ArenaTeamMsg();

	private List heroes;
	private List troops;

	/**
	 * Stores the given lists themselves, so later changes to them show up in what writeTo emits. A
	 * null list is allowed and writes nothing. Returns this for chaining.
	 */
	public final ArenaTeamMsg setTeam(List heroes, List troops) {
		this.heroes = heroes;
		this.troops = troops;
		return this;
	}

	public static Schema getSchema() {
		return SCHEMA;
	}

	/** The ItemEntry2 entries in the order sent; a new empty list when there are none. */
	public final List getHeroes() {
		// A stored list, including one set through setTeam, is returned live; only when none is
		// held is a detached empty list made.
		return heroes == null ? new ArrayList() : heroes;
	}

	/** The CountEntry entries in the order sent; a new empty list when there are none. */
	public final List getTroops() {
		return troops == null ? new ArrayList() : troops;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaTeamMsg m = (ArenaTeamMsg) obj;
		// Heroes are written before troops, but mergeFrom accepts the two fields interleaved in
		// any order.
		if (m.heroes != null)
			for (Object item : m.heroes)
				if (item != null)
					output.writeObject(10, item, ItemEntry2.getSchema(), true);
		if (m.troops != null)
			for (Object item : m.troops)
				if (item != null)
					output.writeObject(20, item, CountEntry.getSchema(), true);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaTeamMsg m = (ArenaTeamMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.heroes == null)
					m.heroes = new ArrayList();
				// Each field 10 becomes a new ItemEntry2 made by its schema and appended in wire
				// order, so list order survives a round trip.
				m.heroes.add(input.mergeObject(null, ItemEntry2.getSchema()));
				break;
			case 20:
				if (m.troops == null)
					m.troops = new ArrayList();
				m.troops.add(input.mergeObject(null, CountEntry.getSchema()));
				break;
			default:
				// Other numbers are skipped through handleUnknownField; field number 0 ends the
				// loop.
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
		return ArenaTeamMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaTeamMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaTeamMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaTeamMsg();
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
