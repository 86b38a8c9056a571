/*
 * Protostuff message carrying three optional strings, username in field 10, password in field 20
 * and game name in field 30, with the instance acting as its own Schema. Setters chain by
 * returning this, and writeTo emits only the strings that are non-null. mergeFrom reads them back
 * in whatever order they arrive until field number 0 ends the message.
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

public final class RegisterReq implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance returned by getSchema and cachedSchema; writeTo and mergeFrom work on
	 * the message passed in, not on this instance.
	 */
	static final RegisterReq SCHEMA = new RegisterReq();

	public static Schema<RegisterReq> getSchema() {
		return SCHEMA;
	}

	private String username;
	private String password;
	private String gameName;

	public RegisterReq() {
	}

	public RegisterReq setUsername(String value) {
		this.username = value;
		return this;
	}

	public RegisterReq setPassword(String value) {
		this.password = value;
		return this;
	}

	public RegisterReq setGameName(String value) {
		this.gameName = value;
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

	/**
	 * No field is required, so a request with all three strings unset still passes and encodes as
	 * an empty message.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		RegisterReq m = (RegisterReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.username = input.readString();
					break;
				case 20:
					m.password = input.readString();
					break;
				case 30:
					m.gameName = input.readString();
					break;
				default:
					// Numbers other than 10, 20 and 30 are passed to the Input's unknown-field
					// handling instead of being stored, and reading goes on with the next field.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		RegisterReq m = (RegisterReq) message;
		// A null string is left out rather than written, so decoding the result leaves that field
		// null.
		if (m.username != null)
			output.writeString(10, m.username, false);
		if (m.password != null)
			output.writeString(20, m.password, false);
		if (m.gameName != null)
			output.writeString(30, m.gameName, false);
	}

	public String messageFullName() {
		return RegisterReq.class.getName();
	}

	public String messageName() {
		return RegisterReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new RegisterReq();
	}

	public Class typeClass() {
		return RegisterReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
