/*
 * Carries a reply with a Header2 under tag 10 and a BuildingMsg under tag 20, with the class
 * acting as its own protostuff Schema. Data comes in through mergeFrom, goes out through writeTo,
 * and is read through getters that never return null.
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

public final class ManorWeakRemoveResp implements Message, Schema, Externalizable {

	static final ManorWeakRemoveResp SCHEMA = new ManorWeakRemoveResp();

	public static Schema<ManorWeakRemoveResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private BuildingMsg building;

	public ManorWeakRemoveResp() {
	}

	/**
	 * When no reward was received, each call builds a new Header2, so two calls give different
	 * objects and edits to either one are not kept.
	 */
	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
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
		ManorWeakRemoveResp m = (ManorWeakRemoveResp) message;
		// Tags can arrive in any order; each case handles one tag, and the loop continues until
		// readFieldNumber returns 0.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
					// mergeObject returns the object it filled, and that object is stored back, so
					// the first tag 20 sets building when it was null.
					m.building = (BuildingMsg) input.mergeObject(m.building, BuildingMsg.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorWeakRemoveResp m = (ManorWeakRemoveResp) message;
		// Writes in tag order and skips nulls, so a reply with neither field set encodes as an
		// empty message.
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.building != null)
			output.writeObject(20, m.building, BuildingMsg.getSchema(), false);
	}

	public String messageFullName() {
		return ManorWeakRemoveResp.class.getName();
	}

	public String messageName() {
		return ManorWeakRemoveResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorWeakRemoveResp();
	}

	public Class typeClass() {
		return ManorWeakRemoveResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
