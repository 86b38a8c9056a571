/*
 * Decodes and encodes a two-field protostuff message, with the class serving as its own schema.
 * mergeFrom reads field 10 into userId and field 20 into remaining. writeTo writes back whichever
 * of the two is non-null. writeExternal and readExternal wrap both in length-delimited Java
 * serialization.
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
 * Reply to a recovery request (MSG_REQ_REGISTER, see RegisterResponse): the account found and
 * how many recoveries are left today.
 */
public final class AccountRestoreResp implements Message, Schema, Externalizable {

	static final AccountRestoreResp SCHEMA = new AccountRestoreResp();

	public static Schema getSchema() {
		return SCHEMA;
	}

	private Integer userId;
	private Integer remaining;

	public AccountRestoreResp() {
	}

	public Integer getUserId() {
		return userId == null ? Integer.valueOf(0) : userId;
	}

	public AccountRestoreResp setUserId(Integer value) {
		this.userId = value;
		return this;
	}

	/**
	 * An absent count reads as 0, so a reply without field 20 looks the same to callers as one
	 * that sent zero.
	 */
	public Integer getRemaining() {
		return remaining == null ? Integer.valueOf(0) : remaining;
	}

	public AccountRestoreResp setRemaining(Integer value) {
		this.remaining = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	/**
	 * Inverse of getFieldName: "10" gives 10, and a non-numeric name throws NumberFormatException.
	 */
	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		AccountRestoreResp m = (AccountRestoreResp) message;
		// Loops on tags until readFieldNumber returns 0 at the end of input. Any tag but 10 or 20
		// goes to handleUnknownField, and a repeated tag keeps its last value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.userId = Integer.valueOf(input.readInt32());
					break;
				case 20:
					m.remaining = Integer.valueOf(input.readInt32());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Skips null fields rather than writing 0, so decoding the output of an unset message leaves
	 * both fields null again.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		AccountRestoreResp m = (AccountRestoreResp) message;
		if (m.userId != null)
			output.writeInt32(10, m.userId.intValue(), false);
		if (m.remaining != null)
			output.writeInt32(20, m.remaining.intValue(), false);
	}

	public String messageFullName() {
		return AccountRestoreResp.class.getName();
	}

	public String messageName() {
		return AccountRestoreResp.class.getSimpleName();
	}

	/**
	 * Gives a fresh empty instance for decoding into, so the shared SCHEMA object is not the one
	 * filled.
	 */
	public Object newMessage() {
		return new AccountRestoreResp();
	}

	public Class typeClass() {
		return AccountRestoreResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
