/*
 * Groups a Header2 (field 10), a BuildingOrderMsg (field 20) and an unsigned 32-bit code (field
 * 30), and is its own protostuff schema through SCHEMA. mergeFrom loops until the input reports
 * field 0, merges nested messages into any already present and overwrites the code. writeTo emits
 * only the non-null fields, in ascending field order. The Externalizable methods route Java
 * serialization through the same schema with GraphIOUtil.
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

public final class BattleStateMessage implements Message, Schema, Externalizable {

	static final BattleStateMessage SCHEMA = new BattleStateMessage();

	public static Schema<BattleStateMessage> getSchema() {
		return SCHEMA;
	}

	private Header2 playerInfo;
	private BuildingOrderMsg stateInfo;
	private Integer stateCode;

	public BattleStateMessage() {
	}

	/**
	 * Each getter returns a new empty object, or 0, for an unset field and does not store it. A
	 * caller therefore cannot tell unset from empty, and edits to a returned default are not kept.
	 */
	public Header2 getPlayerInfo() {
		return playerInfo == null ? new Header2() : playerInfo;
	}

	public BuildingOrderMsg getStateInfo() {
		return stateInfo == null ? new BuildingOrderMsg() : stateInfo;
	}

	public Integer getStateCode() {
		return stateCode == null ? 0 : stateCode;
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
		BattleStateMessage m = (BattleStateMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging into the existing Header2 lets several field-10 occurrences combine
					// into one object.
					m.playerInfo = (Header2) input.mergeObject(m.playerInfo, Header2.getSchema());
					break;
				case 20:
					m.stateInfo = (BuildingOrderMsg) input.mergeObject(m.stateInfo, BuildingOrderMsg.getSchema());
					break;
				case 30:
					// readUInt32 yields a Java int, so a code above 2147483647 is stored negative;
					// for example 4294967295 reads as -1.
					m.stateCode = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BattleStateMessage m = (BattleStateMessage) message;
		// Because null fields are skipped, an unset field is absent on the wire and stays null
		// when read back.
		if (m.playerInfo != null)
			output.writeObject(10, m.playerInfo, Header2.getSchema(), false);
		if (m.stateInfo != null)
			output.writeObject(20, m.stateInfo, BuildingOrderMsg.getSchema(), false);
		if (m.stateCode != null)
			output.writeUInt32(30, m.stateCode, false);
	}

	public String messageFullName() {
		return BattleStateMessage.class.getName();
	}

	public String messageName() {
		return BattleStateMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new BattleStateMessage();
	}

	public Class typeClass() {
		return BattleStateMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
