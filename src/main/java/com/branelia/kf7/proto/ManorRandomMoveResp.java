/*
 * Carries a reply of four nested messages, a Header2, a BuildingMsg, an ItemData and a BattleInfo,
 * under tags 10, 20, 30 and 40, encoded by protostuff through this class acting as its own Schema.
 * The class has no setters, so the private fields are set only by mergeFrom, which the library
 * calls with the shared SCHEMA. Outgoing data leaves through writeTo, and the getters return new
 * empty objects for absent fields.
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

public final class ManorRandomMoveResp implements Message, Schema, Externalizable {

	static final ManorRandomMoveResp SCHEMA = new ManorRandomMoveResp();

	public static Schema<ManorRandomMoveResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private BuildingMsg building;
	private ItemData family;
	private BattleInfo task;

	public ManorRandomMoveResp() {
	}

	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
	}

	/**
	 * Each getter returns the stored object when there is one, so changes made to it show up in a
	 * later writeTo of this message.
	 */
	public BuildingMsg getBuilding() {
		return building == null ? new BuildingMsg() : building;
	}

	public ItemData getFamily() {
		return family == null ? new ItemData() : family;
	}

	public BattleInfo getTask() {
		return task == null ? new BattleInfo() : task;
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
		ManorRandomMoveResp m = (ManorRandomMoveResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
					m.building = (BuildingMsg) input.mergeObject(m.building, BuildingMsg.getSchema());
					break;
				case 30:
					m.family = (ItemData) input.mergeObject(m.family, ItemData.getSchema());
					break;
				case 40:
					m.task = (BattleInfo) input.mergeObject(m.task, BattleInfo.getSchema());
					break;
				default:
					// Unrecognised tags are passed to the input's handleUnknownField instead of
					// being stored in a field.
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Fields are written in ascending tag order, 10 to 40, and nulls are left out entirely rather
	 * than written as empty messages.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		ManorRandomMoveResp m = (ManorRandomMoveResp) message;
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.building != null)
			output.writeObject(20, m.building, BuildingMsg.getSchema(), false);
		if (m.family != null)
			output.writeObject(30, m.family, ItemData.getSchema(), false);
		if (m.task != null)
			output.writeObject(40, m.task, BattleInfo.getSchema(), false);
	}

	/**
	 * messageFullName gives the package-qualified class name and messageName the simple name,
	 * ManorRandomMoveResp.
	 */
	public String messageFullName() {
		return ManorRandomMoveResp.class.getName();
	}

	public String messageName() {
		return ManorRandomMoveResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorRandomMoveResp();
	}

	public Class typeClass() {
		return ManorRandomMoveResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
