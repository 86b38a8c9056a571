/*
 * Holds one round of an arena battle as a protostuff message that is its own schema. writeTo emits
 * the set fields 10 to 60 in order, with the two heroes as nested Vector2 messages. mergeFrom
 * reads them back until field number 0 and skips numbers it does not know. Getters give 0 or false
 * for unset scalars and null for an unset hero.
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
 * One round of an arena battle: its number (10), the two heroes that fought it (20 attacker, 30
 * defender; Vector2 id, type, template), whether the attacker won it (40), the soldiers each side
 * brought (50, 60), and the player whose hero won the round (70).
 */
public final class ArenaRoundMsg implements Message, Schema, Externalizable {
	/**
	 * Shared stateless schema handed out by getSchema and cachedSchema.
	 */
	static final ArenaRoundMsg SCHEMA = new ArenaRoundMsg();

	private Integer round;
	private Vector2 attackHero;
	private Vector2 defendHero;
	private Boolean attackerWin;
	private Integer attackTroop;
	private Integer defendTroop;

	public static Schema getSchema() {
		return SCHEMA;
	}

	public final int getRound() {
		return round == null ? 0 : round.intValue();
	}

	public final Vector2 getAttackHero() {
		// Null when no field 20 was read, so a caller that dereferences it without a check fails
		// on such a round.
		return attackHero;
	}

	public final Vector2 getDefendHero() {
		return defendHero;
	}

	public final boolean isAttackerWin() {
		return attackerWin == null ? false : attackerWin.booleanValue();
	}

	public final int getAttackTroop() {
		return attackTroop == null ? 0 : attackTroop.intValue();
	}

	public final int getDefendTroop() {
		return defendTroop == null ? 0 : defendTroop.intValue();
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArenaRoundMsg m = (ArenaRoundMsg) obj;
		// Only fields that were set are written. A round built without a number sends no field 10,
		// and getRound then reads it back as 0.
		if (m.round != null)
			output.writeUInt32(10, m.round, false);
		if (m.attackHero != null)
			output.writeObject(20, m.attackHero, Vector2.getSchema(), false);
		if (m.defendHero != null)
			output.writeObject(30, m.defendHero, Vector2.getSchema(), false);
		if (m.attackerWin != null)
			output.writeBool(40, m.attackerWin, false);
		if (m.attackTroop != null)
			output.writeUInt32(50, m.attackTroop, false);
		if (m.defendTroop != null)
			output.writeUInt32(60, m.defendTroop, false);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArenaRoundMsg m = (ArenaRoundMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				m.round = input.readUInt32();
				break;
			case 20:
				// mergeObject merges a repeated field 20 into the hero already held rather than
				// replacing it, and returns the object to store.
				m.attackHero = (Vector2) input.mergeObject(m.attackHero, Vector2.getSchema());
				break;
			case 30:
				m.defendHero = (Vector2) input.mergeObject(m.defendHero, Vector2.getSchema());
				break;
			case 40:
				m.attackerWin = input.readBool();
				break;
			case 50:
				m.attackTroop = input.readUInt32();
				break;
			case 60:
				m.defendTroop = input.readUInt32();
				break;
			default:
				// Unknown numbers, such as one beyond 60, are skipped, and reading carries on.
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
		return ArenaRoundMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArenaRoundMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArenaRoundMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArenaRoundMsg();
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
		// The Externalizable pair writes and reads the same length-delimited form through
		// GraphIOUtil, using this instance as the schema.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
