/*
 * Bundles three optional nested messages: a Header2 reward in field 10, a BuildingMsg in field 20
 * and a Settings2 storage in field 30, all encoded by the class's own protostuff schema. mergeFrom
 * reads field numbers until 0, merging each known one into the object already held and skipping
 * the others. writeTo writes the set fields in the order 10, 20, 30. The getters return a new
 * default object in place of any absent field, and that object is not stored back.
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

public final class ManorInfoResp implements Message, Schema, Externalizable {

	static final ManorInfoResp SCHEMA = new ManorInfoResp();

	public static Schema<ManorInfoResp> getSchema() {
		return SCHEMA;
	}

	/**
	 * ManorBaseResp uses the same Header2 type in its own field 10.
	 */
	private Header2 reward;
	private BuildingMsg building;
	private Settings2 storage;

	public ManorInfoResp() {
	}

	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
	}

	public BuildingMsg getBuilding() {
		return building == null ? new BuildingMsg() : building;
	}

	public Settings2 getStorage() {
		return storage == null ? new Settings2() : storage;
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
		// There are no required fields, so decoded instances are always accepted.
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ManorInfoResp m = (ManorInfoResp) message;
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
					// A repeated field 30 merges into the held Settings2 rather than replacing it.
					m.storage = (Settings2) input.mergeObject(m.storage, Settings2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorInfoResp m = (ManorInfoResp) message;
		// Each field is checked on its own, so any mix of the three may be present on the wire.
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.building != null)
			output.writeObject(20, m.building, BuildingMsg.getSchema(), false);
		if (m.storage != null)
			output.writeObject(30, m.storage, Settings2.getSchema(), false);
	}

	public String messageFullName() {
		return ManorInfoResp.class.getName();
	}

	public String messageName() {
		return ManorInfoResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorInfoResp();
	}

	public Class typeClass() {
		return ManorInfoResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
