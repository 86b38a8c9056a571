/*
 * Carries a reply with a Header2 and a BuildingMsg plus two repeated fields: a list of ItemData
 * under tag 30 and a list of unsigned 64-bit numbers under tag 40. mergeFrom grows each list by
 * one element for every occurrence of its tag, and writeTo writes one tag per non-null element, so
 * the lists keep their order through a round trip. The class is its own protostuff Schema, shared
 * through SCHEMA.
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

public final class ManorReceiveAllResp implements Message, Schema, Externalizable {

	static final ManorReceiveAllResp SCHEMA = new ManorReceiveAllResp();

	public static Schema<ManorReceiveAllResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private BuildingMsg building;
	/**
	 * These are raw lists: families holds ItemData and troopList holds the Long values from
	 * readUInt64. Both stay null until their first element is read.
	 */
	private List families;
	private List troopList;

	public ManorReceiveAllResp() {
	}

	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
	}

	public BuildingMsg getBuilding() {
		return building == null ? new BuildingMsg() : building;
	}

	/**
	 * An absent list yields a new empty ArrayList that is not stored, so adding to it changes
	 * nothing in this message.
	 */
	public List<ItemData> getFamilies() {
		return families == null ? new ArrayList() : families;
	}

	public List getTroopList() {
		return troopList == null ? new ArrayList() : troopList;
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
		ManorReceiveAllResp m = (ManorReceiveAllResp) message;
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
					if (m.families == null)
						m.families = new ArrayList();
					// Passing null makes mergeObject start from a new ItemData, so each tag 30
					// adds a separate element rather than merging into the previous one.
					m.families.add(input.mergeObject(null, ItemData.getSchema()));
					break;
				case 40:
					if (m.troopList == null)
						m.troopList = new ArrayList();
					m.troopList.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorReceiveAllResp m = (ManorReceiveAllResp) message;
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.building != null)
			output.writeObject(20, m.building, BuildingMsg.getSchema(), false);
		if (m.families != null) {
			for (Object v : m.families) {
				if (v != null)
					output.writeObject(30, (ItemData) v, ItemData.getSchema(), true);
			}
		}
		if (m.troopList != null) {
			for (Object v : m.troopList) {
				if (v != null)
					output.writeUInt64(40, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return ManorReceiveAllResp.class.getName();
	}

	public String messageName() {
		return ManorReceiveAllResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorReceiveAllResp();
	}

	public Class typeClass() {
		return ManorReceiveAllResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
