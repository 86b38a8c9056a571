/*
 * Bundles up to four optional sub-messages, PlayerInfo, Header2, ItemEntry and Avatar, under
 * fields 10, 20, 30 and 40, and acts as its own protostuff schema through the shared SCHEMA
 * instance. writeTo emits the set fields in ascending number order, and mergeFrom reads them in
 * any order until the end marker. readExternal and writeExternal wrap the same two methods for
 * Java serialization.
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

public final class PlayerStateMessage implements Message, Schema, Externalizable {
	
	static final PlayerStateMessage SCHEMA = new PlayerStateMessage();
	
	private PlayerInfo playerInfo;
	public PlayerInfo getPlayerInfo() {
		return this.playerInfo == null ? new PlayerInfo() : this.playerInfo;
	}
	
	private Header2 position;
	public Header2 getPosition() {
		return this.position == null ? new Header2() : this.position;
	}
	
	private ItemEntry itemEntry;
	public ItemEntry getItemEntry() {
		return this.itemEntry == null ? new ItemEntry() : this.itemEntry;
	}
	
	private Avatar statusData;
	/**
	 * Only statusData has a presence check; the other getters hide whether their field was set,
	 * because each returns a new default object when the field is null.
	 */
	public boolean hasStatusData() {
		return this.statusData != null;
	}
	public Avatar getStatusData() {
		return this.statusData == null ? new Avatar() : this.statusData;
	}
	
	// Schema methods
	public PlayerStateMessage() {}
	public Object newMessage() {
		return new PlayerStateMessage();
	}
	public boolean isInitialized(Object message) {
		// No field is required, so every message counts as initialized, including one whose four
		// fields are all null.
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return PlayerStateMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	/**
	 * Field names are plain decimal numbers, so "30" maps to 30, and a non-numeric name throws
	 * NumberFormatException.
	 */
	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return PlayerStateMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return PlayerStateMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		PlayerStateMessage m = (PlayerStateMessage) message;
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
					m.itemEntry = input.mergeObject(m.itemEntry, ItemEntry.getSchema());
					break;
				case 40:
					m.statusData = input.mergeObject(m.statusData, Avatar.getSchema());
					break;
				default:
					// Unknown numbers such as 50 are handed to the input, which skips that field
					// so the loop can go on with the next one.
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		PlayerStateMessage m = (PlayerStateMessage) message;
		if (m.playerInfo != null)
			output.writeObject(10, m.playerInfo, PlayerInfo.getSchema(), false);
		if (m.position != null)
			output.writeObject(20, m.position, Header2.getSchema(), false);
		if (m.itemEntry != null)
			output.writeObject(30, m.itemEntry, ItemEntry.getSchema(), false);
		// An unset field writes nothing, so an empty message serializes to no fields and reads
		// back with all four fields null.
		if (m.statusData != null)
			output.writeObject(40, m.statusData, Avatar.getSchema(), false);
	}
}
