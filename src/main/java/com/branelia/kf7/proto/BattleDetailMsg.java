/*
 * Records a battle detail id under tag 10 and a winner id under tag 20 and converts them to and
 * from protostuff format. The fields are optional boxed numbers: writeTo skips nulls, and
 * mergeFrom sets only the tags present. The class is its own schema and Externalizable.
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
 * The outcome of a finished battle: the id of the detail and the id of the player who won.
 */
public final class BattleDetailMsg implements Message, Schema, Externalizable {
	/**
	 * Shared schema instance returned by getSchema and cachedSchema; it is not filled by reads.
	 */
	static final BattleDetailMsg SCHEMA = new BattleDetailMsg();

	private Long id;
	private Integer winnerId;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * Returns 0 when the id is unset, so 0 cannot be told apart from a missing id.
	 */
	public final long getId() {
		return id == null ? 0L : id.longValue();
	}

	public final BattleDetailMsg setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * Likewise returns 0 for an unset winner.
	 */
	public final int getWinnerId() {
		return winnerId == null ? 0 : winnerId.intValue();
	}

	public final BattleDetailMsg setWinnerId(Integer winnerId) {
		this.winnerId = winnerId;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		BattleDetailMsg m = (BattleDetailMsg) obj;
		if (m.id != null)
			output.writeUInt64(10, m.id.longValue(), false);
		if (m.winnerId != null)
			output.writeUInt32(20, m.winnerId.intValue(), false);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		BattleDetailMsg m = (BattleDetailMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				m.id = Long.valueOf(input.readUInt64());
				break;
			case 20:
				m.winnerId = Integer.valueOf(input.readUInt32());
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
		return BattleDetailMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return BattleDetailMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return BattleDetailMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new BattleDetailMsg();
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
