/*
 * Holds a reply made of five nested messages (a Header2, two BattleInfo, an ItemData and a
 * BuildingMsg) and two unsigned 32-bit numbers, encoded by protostuff through this class, which is
 * also its own Schema. On the receiving side mergeFrom fills the private fields, and callers read
 * them with getters that give defaults for absent fields. writeTo writes the same fields under
 * tags 10 to 70 in steps of ten, skipping nulls.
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

public final class ManorMoveTroopResp implements Message, Schema, Externalizable {

	static final ManorMoveTroopResp SCHEMA = new ManorMoveTroopResp();

	public static Schema<ManorMoveTroopResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private BattleInfo task;
	private ItemData family;
	private BattleInfo targetTask;
	private BuildingMsg building;
	/** The march's cost and seconds, as a dispatch's (ExpeditionResp). */
	private Integer cost;
	private Integer time;

	public ManorMoveTroopResp() {
	}

	/**
	 * An absent reward yields a new empty Header2 on each call, and it is not stored, so changes
	 * made to it are lost and two calls return different objects.
	 */
	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
	}

	public BattleInfo getTask() {
		return task == null ? new BattleInfo() : task;
	}

	public ItemData getFamily() {
		return family == null ? new ItemData() : family;
	}

	public BattleInfo getTargetTask() {
		return targetTask == null ? new BattleInfo() : targetTask;
	}

	public BuildingMsg getBuilding() {
		return building == null ? new BuildingMsg() : building;
	}

	/**
	 * An absent cost reads as 0, so callers cannot tell a sent 0 from a missing field; getTime
	 * follows the same rule.
	 */
	public int getCost() {
		return cost == null ? 0 : cost.intValue();
	}

	public int getTime() {
		return time == null ? 0 : time.intValue();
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
		ManorMoveTroopResp m = (ManorMoveTroopResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Each nested tag is merged into the object already held, so repeated
					// occurrences of the same tag combine their contents.
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
					// task and targetTask share BattleInfo's schema and are kept apart only by
					// their tags, 20 and 40.
					m.task = (BattleInfo) input.mergeObject(m.task, BattleInfo.getSchema());
					break;
				case 30:
					m.family = (ItemData) input.mergeObject(m.family, ItemData.getSchema());
					break;
				case 40:
					m.targetTask = (BattleInfo) input.mergeObject(m.targetTask, BattleInfo.getSchema());
					break;
				case 50:
					m.building = (BuildingMsg) input.mergeObject(m.building, BuildingMsg.getSchema());
					break;
				case 60:
					// readUInt32 gives a Java int, so a wire value above 2147483647 shows up
					// negative here and in getCost, e.g. 4294967295 reads as -1.
					m.cost = input.readUInt32();
					break;
				case 70:
					m.time = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorMoveTroopResp m = (ManorMoveTroopResp) message;
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.task != null)
			output.writeObject(20, m.task, BattleInfo.getSchema(), false);
		if (m.family != null)
			output.writeObject(30, m.family, ItemData.getSchema(), false);
		if (m.targetTask != null)
			output.writeObject(40, m.targetTask, BattleInfo.getSchema(), false);
		if (m.building != null)
			output.writeObject(50, m.building, BuildingMsg.getSchema(), false);
		if (m.cost != null)
			output.writeUInt32(60, m.cost, false);
		if (m.time != null)
			output.writeUInt32(70, m.time, false);
	}

	public String messageFullName() {
		return ManorMoveTroopResp.class.getName();
	}

	public String messageName() {
		return ManorMoveTroopResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorMoveTroopResp();
	}

	public Class typeClass() {
		return ManorMoveTroopResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Merges into this instance rather than replacing it, so fields already set are kept unless
	 * the stream carries them.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
