/*
 * Carries one arena battle as a protostuff message whose class doubles as its schema. Scalar
 * fields sit in nullable wrappers so that writeTo emits only those that were set, in field-number
 * order from 10 to 160. The getters turn an unset scalar into 0, an empty string or false. The two
 * players are nested LayoutStyle messages, the teams and rounds are repeated Vector2 and
 * ArenaRoundMsg messages, and the detail lines are repeated strings. mergeFrom reads them back in
 * any order until field number 0.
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
 * One arena battle (the challenge's reply, a line of the arena log): its id (10), time in seconds
 * (20), log title and description (30, 40), the two players (50, 60), whether the attacker won (70),
 * whether the asking player attacked (80), the two ranks at the fight (90, 100), the asking
 * player's rank before and after (110, 120), the two teams (130, 140; Vector2, type 1 = fell),
 * the rounds (150) and the lines of the fight's account (160).
 */
public final class ArenaBattleMsg implements Message, Schema, Externalizable {
	/**
	 * Stateless shared schema: serialization works on the message passed in, so this instance's
	 * own fields stay unset.
	 */
	static final ArenaBattleMsg SCHEMA = new ArenaBattleMsg();

	/**
	 * Null means not set. A null field is left out of the output, while an explicit 0 or false is
	 * written and reads back as non-null.
	 */
	private Long id;
	private Integer time;
	private String title;
	private String desc;
	private LayoutStyle attacker;
	private LayoutStyle defender;
	private Boolean win;
	private Boolean attack;
	private Integer attackNo;
	private Integer defendNo;
	private Integer rankBefore;
	private Integer rankAfter;
	private List attackHeroes;
	private List defendHeroes;
	private List rounds;
	private List details;

	public static Schema getSchema() {
		return SCHEMA;
	}

	public final long getId() {
		return id == null ? 0L : id.longValue();
	}

	public final int getTime() {
		return time == null ? 0 : time.intValue();
	}

	public final String getTitle() {
		return title == null ? "" : title;
	}

	public final String getDesc() {
		return desc == null ? "" : desc;
	}

	/**
	 * May return null when no attacker was read, unlike the scalar getters, which fall back to a
	 * default.
	 */
	public final LayoutStyle getAttacker() {
		return attacker;
	}

	public final LayoutStyle getDefender() {
		return defender;
	}

	public final boolean isWin() {
		return win == null ? false : win.booleanValue();
	}

	public final boolean isAttack() {
		return attack == null ? false : attack.booleanValue();
	}

	public final int getAttackNo() {
		return attackNo == null ? 0 : attackNo.intValue();
	}

	public final int getDefendNo() {
		return defendNo == null ? 0 : defendNo.intValue();
	}

	public final int getRankBefore() {
		return rankBefore == null ? 0 : rankBefore.intValue();
	}

	public final int getRankAfter() {
		return rankAfter == null ? 0 : rankAfter.intValue();
	}

	/** The Vector2 entries in the order sent; a new empty list when there are none. */
	public final List getAttackHeroes() {
		// Only a list that already exists is live; the empty list made here is not stored, so
		// edits to it are lost.
		return attackHeroes == null ? new ArrayList() : attackHeroes;
	}

	/** The Vector2 entries in the order sent; a new empty list when there are none. */
	public final List getDefendHeroes() {
		return defendHeroes == null ? new ArrayList() : defendHeroes;
	}

	/** The ArenaRoundMsg entries in the order sent; a new empty list when there are none. */
	public final List getRounds() {
		return rounds == null ? new ArrayList() : rounds;
	}

	/** The String entries in the order sent; a new empty list when there are none. */
	public final List getDetails() {
		return details == null ? new ArrayList() : details;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaBattleMsg m = (ArenaBattleMsg) obj;
		// The wrappers are auto-unboxed for writeUInt64 and writeUInt32. A negative int goes out
		// as its unsigned 32-bit form, and readUInt32 returns the same int bits.
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.time != null)
			output.writeUInt32(20, m.time, false);
		if (m.title != null)
			output.writeString(30, m.title, false);
		if (m.desc != null)
			output.writeString(40, m.desc, false);
		// The false flag marks a single field; the repeated loops below pass true.
		if (m.attacker != null)
			output.writeObject(50, m.attacker, LayoutStyle.getSchema(), false);
		if (m.defender != null)
			output.writeObject(60, m.defender, LayoutStyle.getSchema(), false);
		if (m.win != null)
			output.writeBool(70, m.win, false);
		if (m.attack != null)
			output.writeBool(80, m.attack, false);
		if (m.attackNo != null)
			output.writeUInt32(90, m.attackNo, false);
		if (m.defendNo != null)
			output.writeUInt32(100, m.defendNo, false);
		if (m.rankBefore != null)
			output.writeUInt32(110, m.rankBefore, false);
		if (m.rankAfter != null)
			output.writeUInt32(120, m.rankAfter, false);
		// Each team member is its own occurrence of field 130 or 140. Null members are skipped, so
		// the list read back may be shorter than the one written.
		if (m.attackHeroes != null)
			for (Object item : m.attackHeroes)
				if (item != null)
					output.writeObject(130, item, Vector2.getSchema(), true);
		if (m.defendHeroes != null)
			for (Object item : m.defendHeroes)
				if (item != null)
					output.writeObject(140, item, Vector2.getSchema(), true);
		if (m.rounds != null)
			for (Object item : m.rounds)
				if (item != null)
					output.writeObject(150, item, ArenaRoundMsg.getSchema(), true);
		// Detail lines are cast from the raw list to String, so a non-String element throws
		// ClassCastException here.
		if (m.details != null)
			for (Object item : m.details)
				if (item != null)
					output.writeString(160, (String) item, true);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaBattleMsg m = (ArenaBattleMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// A repeated scalar field simply overwrites, so the last value read for a number
				// wins.
				m.id = input.readUInt64();
				break;
			case 20:
				m.time = input.readUInt32();
				break;
			case 30:
				m.title = input.readString();
				break;
			case 40:
				m.desc = input.readString();
				break;
			case 50:
				// Merging into the LayoutStyle already held means a second field 50 is merged into
				// the first rather than replacing it. mergeObject returns the object to keep.
				m.attacker = (LayoutStyle) input.mergeObject(m.attacker, LayoutStyle.getSchema());
				break;
			case 60:
				m.defender = (LayoutStyle) input.mergeObject(m.defender, LayoutStyle.getSchema());
				break;
			case 70:
				m.win = input.readBool();
				break;
			case 80:
				m.attack = input.readBool();
				break;
			case 90:
				m.attackNo = input.readUInt32();
				break;
			case 100:
				m.defendNo = input.readUInt32();
				break;
			case 110:
				m.rankBefore = input.readUInt32();
				break;
			case 120:
				m.rankAfter = input.readUInt32();
				break;
			case 130:
				if (m.attackHeroes == null)
					m.attackHeroes = new ArrayList();
				// A null target asks the schema for a fresh Vector2 for each occurrence, so the
				// entries keep their wire order.
				m.attackHeroes.add(input.mergeObject(null, Vector2.getSchema()));
				break;
			case 140:
				if (m.defendHeroes == null)
					m.defendHeroes = new ArrayList();
				m.defendHeroes.add(input.mergeObject(null, Vector2.getSchema()));
				break;
			case 150:
				if (m.rounds == null)
					m.rounds = new ArrayList();
				m.rounds.add(input.mergeObject(null, ArenaRoundMsg.getSchema()));
				break;
			case 160:
				if (m.details == null)
					m.details = new ArrayList();
				// Strings are added in the order read; an empty line is kept as an entry.
				m.details.add(input.readString());
				break;
			default:
				// Any other number, including one this class never writes, is handed to
				// handleUnknownField, and the loop goes on.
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
		return ArenaBattleMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaBattleMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaBattleMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaBattleMsg();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		return true;
	}

	@Override
	public final String getFieldName(int number) {
		// Field names are just the decimal numbers, so getFieldNumber(getFieldName(n)) gives back
		// n. A name that is not a number makes parseInt throw NumberFormatException.
		return Integer.toString(number);
	}

	@Override
	public final int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		// Java serialization writes the message length-delimited through GraphIOUtil, with this
		// object serving as its own schema; readExternal merges such a block back into this
		// instance.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
