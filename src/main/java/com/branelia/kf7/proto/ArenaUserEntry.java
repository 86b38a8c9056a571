/*
 * Encodes one player row of the arena list as a protostuff message that is its own schema. The row
 * holds a nested LayoutStyle for the player, three optional scalars and a repeated ItemEntry2
 * list. writeTo sends only the fields that are set, in number order, and mergeFrom reads fields in
 * any order until number 0. Getters map unset values to 0 or false, and getUser returns null when
 * no player was read.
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
 * One player of the arena list: the player (10), the arena rank (20, 0 while unranked), whether
 * the player has played the qualifying match (30), whether the asking player may challenge them
 * (40), and the heroes of the player's arena team (50).
 */
public final class ArenaUserEntry implements Message, Schema, Externalizable {
	static final ArenaUserEntry SCHEMA = new ArenaUserEntry();

	/**
	 * Null until set or read; while null, the field is left out of the output.
	 */
	private LayoutStyle user;
	private Integer rank;
	private Boolean qualified;
	private Boolean challengeable;
	private List heroes;

	public static Schema getSchema() {
		return SCHEMA;
	}

	public final LayoutStyle getUser() {
		return user;
	}

	public final int getRank() {
		return rank == null ? 0 : rank.intValue();
	}

	public final boolean isQualified() {
		// An unset flag reads as false, the same as an explicit false.
		return qualified != null && qualified.booleanValue();
	}

	public final boolean isChallengeable() {
		return challengeable != null && challengeable.booleanValue();
	}

	/**
	 * The ItemEntry2 records of the team's heroes; a new empty list when there are none.
	 */
	public final List getHeroes() {
		return heroes == null ? new ArrayList() : heroes;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaUserEntry m = (ArenaUserEntry) obj;
		// Rank is written as uint32 only when set, so an unset rank and a rank of 0 both read back
		// as 0 through getRank.
		if (m.user != null)
			output.writeObject(10, m.user, LayoutStyle.getSchema(), false);
		if (m.rank != null)
			output.writeUInt32(20, m.rank, false);
		if (m.qualified != null)
			output.writeBool(30, m.qualified, false);
		if (m.challengeable != null)
			output.writeBool(40, m.challengeable, false);
		// Each non-null hero is a separate field 50. Nulls are dropped, so a written list of four
		// with one null reads back as three.
		if (m.heroes != null) {
			for (Object item : m.heroes) {
				if (item != null)
					output.writeObject(50, item, ItemEntry2.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaUserEntry m = (ArenaUserEntry) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// A repeated field 10 is merged into the user already read rather than replacing
				// it.
				m.user = (LayoutStyle) input.mergeObject(m.user, LayoutStyle.getSchema());
				break;
			case 20:
				m.rank = input.readUInt32();
				break;
			case 30:
				m.qualified = input.readBool();
				break;
			case 40:
				m.challengeable = input.readBool();
				break;
			case 50:
				if (m.heroes == null)
					m.heroes = new ArrayList();
				// A null target makes the ItemEntry2 schema build a new record for each
				// occurrence.
				m.heroes.add(input.mergeObject(null, ItemEntry2.getSchema()));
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
		return ArenaUserEntry.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaUserEntry.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaUserEntry.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaUserEntry();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		return true;
	}

	@Override
	public final String getFieldName(int number) {
		// Names are decimal field numbers; getFieldNumber throws NumberFormatException for any
		// other text.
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
