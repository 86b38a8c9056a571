/*
 * Carries a server time as the unsigned 32-bit field 10 and a nested Header2 under field 20, using
 * itself as the protostuff schema. mergeFrom overwrites serverTime with each value it reads and
 * merges Header2 into any existing instance, while writeTo leaves out whatever is null. Only
 * getters are exposed, so the fields are filled by decoding.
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

public final class ServerStateMessage implements Message, Schema, Externalizable {

	static final ServerStateMessage SCHEMA = new ServerStateMessage();

	public static Schema<ServerStateMessage> getSchema() {
		return SCHEMA;
	}

	private Integer serverTime;
	private Header2 statusInfo;

	public ServerStateMessage() {
	}

	public Integer getServerTime() {
		// Returns 0 when field 10 was absent, so an absent time and a time of 0 look the same.
		return serverTime == null ? 0 : serverTime;
	}

	public Header2 getStatusInfo() {
		// The fallback Header2 is not kept on this object.
		return statusInfo == null ? new Header2() : statusInfo;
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
		// Neither field is required, so this check always passes.
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ServerStateMessage m = (ServerStateMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 returns an int that autoboxes into the Integer field, making it
					// non-null so that writeTo emits it again.
					m.serverTime = input.readUInt32();
					break;
				case 20:
					// Merges into the existing statusInfo, so two field 20 entries combine into
					// one Header2.
					m.statusInfo = (Header2) input.mergeObject(m.statusInfo, Header2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ServerStateMessage m = (ServerStateMessage) message;
		// The null check is what keeps the auto-unboxing for writeUInt32 from throwing
		// NullPointerException.
		if (m.serverTime != null)
			output.writeUInt32(10, m.serverTime, false);
		if (m.statusInfo != null)
			output.writeObject(20, m.statusInfo, Header2.getSchema(), false);
	}

	public String messageFullName() {
		return ServerStateMessage.class.getName();
	}

	public String messageName() {
		return ServerStateMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ServerStateMessage();
	}

	public Class typeClass() {
		return ServerStateMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes a length-delimited protostuff copy into the Java stream; readExternal merges it
		// back.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
