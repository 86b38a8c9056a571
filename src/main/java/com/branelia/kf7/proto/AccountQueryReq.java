/*
 * Carries three optional fields as a protostuff message that is also its own schema. mergeFrom
 * fills them from tagged input, and writeTo emits only those that are set. The Externalizable
 * methods route Java serialization through those same two methods, using length-delimited framing.
 * Field numbers are 10 for the id, 20 for the code and 30 for the token.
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

/**
 * The account query of a recovery (MSG_REQ_ACCOUNT_QUERY): the account that the recovery found,
 * the verification code sent to the player, and the device's token.
 */
public final class AccountQueryReq implements Message, Schema, Externalizable {

	/**
	 * One shared instance answers every schema call. mergeFrom and writeTo act on the message
	 * passed to them, not on their own fields, so that sharing works.
	 */
	static final AccountQueryReq SCHEMA = new AccountQueryReq();

	public static Schema getSchema() {
		return SCHEMA;
	}

	private Integer userId;
	private String code;
	private String token;

	public AccountQueryReq() {
	}

	/**
	 * An unset id reads as 0, so a caller cannot tell it from an id set to 0. writeTo still can,
	 * since it checks the field for null rather than calling the getter.
	 */
	public Integer getUserId() {
		return userId == null ? Integer.valueOf(0) : userId;
	}

	public AccountQueryReq setUserId(Integer value) {
		this.userId = value;
		return this;
	}

	public String getCode() {
		return code == null ? "" : code;
	}

	public AccountQueryReq setCode(String value) {
		this.code = value;
		return this;
	}

	public String getToken() {
		return token == null ? "" : token;
	}

	public AccountQueryReq setToken(String value) {
		this.token = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	/**
	 * Field names are the decimal field numbers: 20 gives "20" and getFieldNumber("20") gives 20
	 * back. A name that is not a number makes parseInt throw NumberFormatException.
	 */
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
		AccountQueryReq m = (AccountQueryReq) message;
		// Reads tags until readFieldNumber returns 0, which marks the end of input. A tag repeated
		// in the input overwrites the earlier value, and numbers other than 10, 20 and 30 go to
		// handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.userId = Integer.valueOf(input.readInt32());
					break;
				case 20:
					m.code = input.readString();
					break;
				case 30:
					m.token = input.readString();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		AccountQueryReq m = (AccountQueryReq) message;
		// Only non-null fields are written, so a message built with setCode alone carries just
		// field 20.
		if (m.userId != null)
			output.writeInt32(10, m.userId.intValue(), false);
		if (m.code != null)
			output.writeString(20, m.code, false);
		if (m.token != null)
			output.writeString(30, m.token, false);
	}

	public String messageFullName() {
		return AccountQueryReq.class.getName();
	}

	public String messageName() {
		return AccountQueryReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new AccountQueryReq();
	}

	public Class typeClass() {
		return AccountQueryReq.class;
	}

	/**
	 * Java serialization goes through the same schema, with length-delimited framing so
	 * readExternal knows where the message ends.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
