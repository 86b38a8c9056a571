/*
 * Carries two unsigned 32-bit ids, two strings and a boolean, each optional and set through
 * chained setters. It acts as its own protostuff schema via the shared SCHEMA instance: writeTo
 * emits every non-null field under tags 10 to 50 in steps of 10, and mergeFrom reads them back by
 * tag until readFieldNumber returns 0.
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

public final class CreateRoleReq implements Message, Schema, Externalizable {

	static final CreateRoleReq SCHEMA = new CreateRoleReq();

	public static Schema<CreateRoleReq> getSchema() {
		return SCHEMA;
	}

	private Integer serverId;
	private String serverName;
	private Integer raceId;
	private String raceType;
	/**
	 * The boxed Boolean keeps three states: null is not written at all, while false is written as
	 * an explicit tag-50 value.
	 */
	private Boolean lackNotification;

	public CreateRoleReq() {
	}

	public CreateRoleReq setServerId(Integer value) {
		this.serverId = value;
		return this;
	}

	public CreateRoleReq setServerName(String value) {
		this.serverName = value;
		return this;
	}

	public CreateRoleReq setRaceId(Integer value) {
		this.raceId = value;
		return this;
	}

	public CreateRoleReq setRaceType(String value) {
		this.raceType = value;
		return this;
	}

	public CreateRoleReq setLackNotification(Boolean value) {
		this.lackNotification = value;
		return this;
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
		CreateRoleReq m = (CreateRoleReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.serverId = input.readUInt32();
					break;
				case 20:
					// Each string is read whole from its tag, and a later tag 20 in the same
					// stream replaces the earlier name.
					m.serverName = input.readString();
					break;
				case 30:
					m.raceId = input.readUInt32();
					break;
				case 40:
					m.raceType = input.readString();
					break;
				case 50:
					m.lackNotification = input.readBool();
					break;
				default:
					// Unknown tags go to the input's handler and are not kept, so they do not
					// survive a read-then-write round trip.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		CreateRoleReq m = (CreateRoleReq) message;
		if (m.serverId != null)
			output.writeUInt32(10, m.serverId, false);
		if (m.serverName != null)
			output.writeString(20, m.serverName, false);
		if (m.raceId != null)
			output.writeUInt32(30, m.raceId, false);
		if (m.raceType != null)
			output.writeString(40, m.raceType, false);
		if (m.lackNotification != null)
			output.writeBool(50, m.lackNotification, false);
	}

	public String messageFullName() {
		return CreateRoleReq.class.getName();
	}

	public String messageName() {
		return CreateRoleReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new CreateRoleReq();
	}

	public Class typeClass() {
		return CreateRoleReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
