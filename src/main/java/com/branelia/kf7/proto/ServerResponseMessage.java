/*
 * Pairs two optional nested messages, an EntryInfo under field 10 and a Header2 under field 20,
 * and is its own protostuff schema. writeTo writes each one only when it is set. mergeFrom merges
 * each into whatever instance is already held, using the nested type's schema. The class offers
 * getters only, so fields get values from decoding; an absent field reads back as a fresh,
 * unstored default object.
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

public final class ServerResponseMessage implements Message, Schema, Externalizable {

	/**
	 * Single shared schema instance, returned by both getSchema and cachedSchema.
	 */
	static final ServerResponseMessage SCHEMA = new ServerResponseMessage();

	public static Schema<ServerResponseMessage> getSchema() {
		return SCHEMA;
	}

	private EntryInfo battleInfo;
	private Header2 teamInfo;

	public ServerResponseMessage() {
	}

	public EntryInfo getBattleInfo() {
		// The fallback EntryInfo is not stored, so edits made to it are discarded.
		return battleInfo == null ? new EntryInfo() : battleInfo;
	}

	public Header2 getTeamInfo() {
		return teamInfo == null ? new Header2() : teamInfo;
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
		ServerResponseMessage m = (ServerResponseMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The cast narrows mergeObject's result; passing the current battleInfo merges
					// new data into it rather than replacing it.
					m.battleInfo = (EntryInfo) input.mergeObject(m.battleInfo, EntryInfo.getSchema());
					break;
				case 20:
					m.teamInfo = (Header2) input.mergeObject(m.teamInfo, Header2.getSchema());
					break;
				default:
					// Other numbers are skipped by the input, so unexpected fields do not end the
					// read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ServerResponseMessage m = (ServerResponseMessage) message;
		// A message with neither field set writes nothing and decodes back to an empty
		// ServerResponseMessage.
		if (m.battleInfo != null)
			output.writeObject(10, m.battleInfo, EntryInfo.getSchema(), false);
		if (m.teamInfo != null)
			output.writeObject(20, m.teamInfo, Header2.getSchema(), false);
	}

	public String messageFullName() {
		return ServerResponseMessage.class.getName();
	}

	public String messageName() {
		return ServerResponseMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ServerResponseMessage();
	}

	public Class typeClass() {
		return ServerResponseMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Uses the same protostuff bytes, length-prefixed, for Java serialization.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
