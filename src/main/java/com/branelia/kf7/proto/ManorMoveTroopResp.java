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

	public ManorMoveTroopResp() {
	}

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
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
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

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
