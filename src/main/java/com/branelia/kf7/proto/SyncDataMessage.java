/*
 * Groups optional PlayerInfo, Header2, ItemData and BattleInfo sub-messages under fields 10, 20,
 * 30 and 40, and acts as its own protostuff schema through the shared SCHEMA instance. writeTo
 * skips unset fields and writes the rest in number order. mergeFrom accepts fields in any order,
 * merges repeats into the object already present, and skips unknown numbers until readFieldNumber
 * returns 0.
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

public final class SyncDataMessage implements Message, Schema, Externalizable {
	
	static final SyncDataMessage SCHEMA = new SyncDataMessage();
	
	private PlayerInfo playerInfo;
	public PlayerInfo getPlayerInfo() {
		return this.playerInfo == null ? new PlayerInfo() : this.playerInfo;
	}
	
	private Header2 position;
	public Header2 getPosition() {
		return this.position == null ? new Header2() : this.position;
	}
	
	private ItemData itemData;
	public ItemData getItemData() {
		return this.itemData == null ? new ItemData() : this.itemData;
	}
	
	/**
	 * Holds a BattleInfo under field 40; when the field is unset, its getter returns a fresh
	 * BattleInfo that is not stored back.
	 */
	private BattleInfo resourceData;
	public BattleInfo getResourceData() {
		return this.resourceData == null ? new BattleInfo() : this.resourceData;
	}
	
	// Schema methods
	public SyncDataMessage() {}
	public Object newMessage() {
		return new SyncDataMessage();
	}
	public boolean isInitialized(Object message) {
		// Always true, so serialization never rejects a message for missing fields.
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return SyncDataMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		// Inverse of getFieldName: "20" maps to 20, because the name is parsed as a decimal
		// integer.
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return SyncDataMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return SyncDataMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		// The stream must hold a length prefix followed by the message, as writeExternal produces.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		SyncDataMessage m = (SyncDataMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.playerInfo = input.mergeObject(m.playerInfo, PlayerInfo.getSchema());
					break;
				case 20:
					m.position = input.mergeObject(m.position, Header2.getSchema());
					break;
				case 30:
					m.itemData = input.mergeObject(m.itemData, ItemData.getSchema());
					break;
				case 40:
					// A second field 40 merges into the BattleInfo already read instead of
					// replacing it.
					m.resourceData = input.mergeObject(m.resourceData, BattleInfo.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		SyncDataMessage m = (SyncDataMessage) message;
		if (m.playerInfo != null)
			output.writeObject(10, m.playerInfo, PlayerInfo.getSchema(), false);
		if (m.position != null)
			output.writeObject(20, m.position, Header2.getSchema(), false);
		if (m.itemData != null)
			output.writeObject(30, m.itemData, ItemData.getSchema(), false);
		// Field 40 is written last, keeping the ascending order of the writes above.
		if (m.resourceData != null)
			output.writeObject(40, m.resourceData, BattleInfo.getSchema(), false);
	}
}
