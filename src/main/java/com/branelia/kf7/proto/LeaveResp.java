/*
 * Holds an optional BattleInfo in field 10 and an optional BattleStateMessage in field 20, with
 * the class serving as its own protostuff schema. Decoding loops over field numbers until 0,
 * merging each nested message into the one already held and skipping unknown numbers. Encoding
 * writes only the non-null fields, and the getters hand back a fresh default object in place of an
 * absent field.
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

public final class LeaveResp implements Message, Schema, Externalizable {

	static final LeaveResp SCHEMA = new LeaveResp();

	public static Schema<LeaveResp> getSchema() {
		return SCHEMA;
	}

	private BattleInfo battleInfo;
	private BattleStateMessage battleState;

	public LeaveResp() {
	}

	/**
	 * The default BattleInfo is not kept, so setting values on it does not change this response.
	 */
	public BattleInfo getBattleInfo() {
		return battleInfo == null ? new BattleInfo() : battleInfo;
	}

	public BattleStateMessage getBattleState() {
		return battleState == null ? new BattleStateMessage() : battleState;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	/**
	 * No field is required, so any decoded instance counts as complete.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		LeaveResp m = (LeaveResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging into the held BattleInfo means a second field 10 adds to the first
					// rather than replacing it.
					m.battleInfo = (BattleInfo) input.mergeObject(m.battleInfo, BattleInfo.getSchema());
					break;
				case 20:
					m.battleState = (BattleStateMessage) input.mergeObject(m.battleState, BattleStateMessage.getSchema());
					break;
				default:
					// Unknown field numbers are skipped by the input rather than failing the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		LeaveResp m = (LeaveResp) message;
		// A null field is omitted, so after a round trip it is still null.
		if (m.battleInfo != null)
			output.writeObject(10, m.battleInfo, BattleInfo.getSchema(), false);
		if (m.battleState != null)
			output.writeObject(20, m.battleState, BattleStateMessage.getSchema(), false);
	}

	public String messageFullName() {
		return LeaveResp.class.getName();
	}

	public String messageName() {
		return LeaveResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new LeaveResp();
	}

	public Class typeClass() {
		return LeaveResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
