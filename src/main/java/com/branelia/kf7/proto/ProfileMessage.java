/*
 * Holds optional Header2, HeroInfo2, Avatar and PlayerInfo sub-messages under fields 10, 20, 30
 * and 40, and acts as its own protostuff schema through the shared SCHEMA instance. mergeFrom and
 * writeTo use the same numbering as each other. That numbering differs from PlayerStateMessage,
 * where PlayerInfo is field 10 and the header is field 20, so the two layouts cannot be swapped on
 * the wire.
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

public final class ProfileMessage implements Message, Schema, Externalizable {
	
	static final ProfileMessage SCHEMA = new ProfileMessage();
	
	private Header2 position;
	public Header2 getPosition() {
		return this.position == null ? new Header2() : this.position;
	}
	
	private HeroInfo2 heroInfo;
	public HeroInfo2 getHeroInfo() {
		// While the field is unset, each call returns a new HeroInfo2, so two calls give two
		// distinct objects.
		return this.heroInfo == null ? new HeroInfo2() : this.heroInfo;
	}
	
	private Avatar statusData;
	/**
	 * Presence test for field 30; getStatusData alone cannot tell an absent Avatar from an empty
	 * one.
	 */
	public boolean hasStatusData() {
		return this.statusData != null;
	}
	public Avatar getStatusData() {
		return this.statusData == null ? new Avatar() : this.statusData;
	}
	
	private PlayerInfo playerInfo;
	public PlayerInfo getPlayerInfo() {
		return this.playerInfo == null ? new PlayerInfo() : this.playerInfo;
	}
	
	// Schema methods
	public ProfileMessage() {}
	public Object newMessage() {
		return new ProfileMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return ProfileMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return ProfileMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return ProfileMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		// Reads a length-delimited graph from the stream into this very instance, merging it with
		// whatever the instance already holds.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		ProfileMessage m = (ProfileMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.position = input.mergeObject(m.position, Header2.getSchema());
					break;
				case 20:
					// Repeated occurrences of field 20 are merged into the same HeroInfo2 rather
					// than replacing it.
					m.heroInfo = input.mergeObject(m.heroInfo, HeroInfo2.getSchema());
					break;
				case 30:
					m.statusData = input.mergeObject(m.statusData, Avatar.getSchema());
					break;
				case 40:
					m.playerInfo = input.mergeObject(m.playerInfo, PlayerInfo.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		ProfileMessage m = (ProfileMessage) message;
		// Each writeObject call passes false because these fields are singular, not repeated.
		if (m.position != null)
			output.writeObject(10, m.position, Header2.getSchema(), false);
		if (m.heroInfo != null)
			output.writeObject(20, m.heroInfo, HeroInfo2.getSchema(), false);
		if (m.statusData != null)
			output.writeObject(30, m.statusData, Avatar.getSchema(), false);
		if (m.playerInfo != null)
			output.writeObject(40, m.playerInfo, PlayerInfo.getSchema(), false);
	}
}
