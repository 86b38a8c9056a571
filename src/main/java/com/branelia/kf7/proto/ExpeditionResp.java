/*
 * Holds a reply with two nested messages (fields 10 and 20) and two unsigned 32-bit numbers
 * (fields 30 and 40), and serves as its own protostuff schema. Parsing goes through mergeFrom,
 * which fills the private fields tag by tag until the input reports field 0. Writing goes through
 * writeTo, which emits only non-null fields, so a has-method gives the same answer after a round
 * trip. Java serialization uses the same pair through writeExternal and readExternal.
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
 * The reply to a dispatch (ExpeditionResponse): the player's changes, the marching troop's fief record, and the march's cost and seconds.
 */
public final class ExpeditionResp implements Message, Schema, Externalizable {

	/**
	 * One shared instance is returned as the schema by getSchema and cachedSchema; its schema
	 * methods act on the message passed in, not on their own fields.
	 */
	static final ExpeditionResp SCHEMA = new ExpeditionResp();

	public static Schema<ExpeditionResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private BattleInfo task;
	private Integer cost;
	private Integer time;

	public ExpeditionResp() {
	}

	public Header2 getReward() {
		// Returns a fresh, unstored Header2 when absent, so changes made to it are lost; use
		// hasReward to tell an absent reward from an empty one.
		return reward == null ? new Header2() : reward;
	}

	public boolean hasReward() {
		return reward != null;
	}

	public BattleInfo getTask() {
		return task == null ? new BattleInfo() : task;
	}

	public boolean hasTask() {
		return task != null;
	}

	public int getCost() {
		// An absent cost and an explicit 0 both give 0 here; hasCost tells them apart, since
		// writeTo still sends a 0 that was set.
		return cost == null ? 0 : cost.intValue();
	}

	public boolean hasCost() {
		return cost != null;
	}

	public int getTime() {
		return time == null ? 0 : time.intValue();
	}

	public boolean hasTime() {
		return time != null;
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

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ExpeditionResp m = (ExpeditionResp) message;
		// Loops until readFieldNumber returns 0, the end of this message; handleUnknownField skips
		// unknown numbers instead of failing on them.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merges into any reward already present instead of replacing it, so a second
					// field 10 combines with the first.
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
					m.task = (BattleInfo) input.mergeObject(m.task, BattleInfo.getSchema());
					break;
				case 30:
					m.cost = input.readUInt32();
					break;
				case 40:
					m.time = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ExpeditionResp m = (ExpeditionResp) message;
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.task != null)
			output.writeObject(20, m.task, BattleInfo.getSchema(), false);
		if (m.cost != null)
			output.writeUInt32(30, m.cost, false);
		if (m.time != null)
			output.writeUInt32(40, m.time, false);
	}

	public String messageFullName() {
		return ExpeditionResp.class.getName();
	}

	public String messageName() {
		return ExpeditionResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ExpeditionResp();
	}

	public Class typeClass() {
		return ExpeditionResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
