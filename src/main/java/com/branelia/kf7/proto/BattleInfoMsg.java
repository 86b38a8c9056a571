/*
 * Holds one battle entry of six optional unsigned numbers and is its own protostuff schema and
 * Java Externalizable. Setters return this so calls can be chained, and setting null unsets a
 * field so writeTo leaves it out. Getters return primitives with 0 for an unset field. writeTo and
 * mergeFrom use tags 10 to 60 in the field order below, with unsigned varint encoding throughout.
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
 * One battle around a city, as the battle list replies send it: its id, the id of its detail, its state and the time (server seconds) the state runs until, and the ids of the attacking and the defending player.
 */
public final class BattleInfoMsg implements Message, Schema, Externalizable {
	/**
	 * Shared instance used only as the schema; it carries no battle data of its own.
	 */
	static final BattleInfoMsg SCHEMA = new BattleInfoMsg();

	private Long battleId;
	private Long detailId;
	private Integer state;
	private Integer time;
	private Integer attackerId;
	private Integer defenderId;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * Returns 0L when unset, so an unset id and an id of 0 look the same to callers.
	 */
	public final long getBattleId() {
		return battleId == null ? 0L : battleId.longValue();
	}

	/**
	 * A null argument unsets the field, so it is no longer written.
	 */
	public final BattleInfoMsg setBattleId(Long battleId) {
		this.battleId = battleId;
		return this;
	}

	public final long getDetailId() {
		return detailId == null ? 0L : detailId.longValue();
	}

	public final BattleInfoMsg setDetailId(Long detailId) {
		this.detailId = detailId;
		return this;
	}

	public final int getState() {
		return state == null ? 0 : state.intValue();
	}

	public final BattleInfoMsg setState(Integer state) {
		this.state = state;
		return this;
	}

	/**
	 * The value is read with readUInt32 into an int, so a wire value above Integer.MAX_VALUE comes
	 * back negative; for example 4000000000 reads as -294967296.
	 */
	public final int getTime() {
		return time == null ? 0 : time.intValue();
	}

	public final BattleInfoMsg setTime(Integer time) {
		this.time = time;
		return this;
	}

	public final int getAttackerId() {
		return attackerId == null ? 0 : attackerId.intValue();
	}

	public final BattleInfoMsg setAttackerId(Integer attackerId) {
		this.attackerId = attackerId;
		return this;
	}

	public final int getDefenderId() {
		return defenderId == null ? 0 : defenderId.intValue();
	}

	public final BattleInfoMsg setDefenderId(Integer defenderId) {
		this.defenderId = defenderId;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		// Unsigned encodings keep the bit pattern, so a negative int is written as its unsigned
		// 32-bit value and reads back as the same int.
		BattleInfoMsg m = (BattleInfoMsg) obj;
		if (m.battleId != null)
			output.writeUInt64(10, m.battleId.longValue(), false);
		if (m.detailId != null)
			output.writeUInt64(20, m.detailId.longValue(), false);
		if (m.state != null)
			output.writeUInt32(30, m.state.intValue(), false);
		if (m.time != null)
			output.writeUInt32(40, m.time.intValue(), false);
		if (m.attackerId != null)
			output.writeUInt32(50, m.attackerId.intValue(), false);
		if (m.defenderId != null)
			output.writeUInt32(60, m.defenderId.intValue(), false);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		BattleInfoMsg m = (BattleInfoMsg) obj;
		// Loops until readFieldNumber returns 0 at the end of the message; a repeated tag keeps
		// the last value, and unknown tags go to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// readUInt64 returns a long, so a wire value above Long.MAX_VALUE becomes negative
				// here.
				m.battleId = Long.valueOf(input.readUInt64());
				break;
			case 20:
				m.detailId = Long.valueOf(input.readUInt64());
				break;
			case 30:
				m.state = Integer.valueOf(input.readUInt32());
				break;
			case 40:
				m.time = Integer.valueOf(input.readUInt32());
				break;
			case 50:
				m.attackerId = Integer.valueOf(input.readUInt32());
				break;
			case 60:
				m.defenderId = Integer.valueOf(input.readUInt32());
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
		return BattleInfoMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return BattleInfoMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return BattleInfoMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new BattleInfoMsg();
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

	/**
	 * Writes length-delimited with this object as schema, matching readExternal.
	 */
	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
