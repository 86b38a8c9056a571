/*
 * Carries a reply whose only field is a Header2 under tag 10. It is encoded by protostuff through
 * this class, which is also its own Schema and is Externalizable.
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

public final class ManorStatusResp implements Message, Schema, Externalizable {

	static final ManorStatusResp SCHEMA = new ManorStatusResp();

	public static Schema<ManorStatusResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;

	public ManorStatusResp() {
	}

	/**
	 * Returns the stored reward, or a new empty Header2 on each call when none was received; that
	 * new object is not kept.
	 */
	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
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
		ManorStatusResp m = (ManorStatusResp) message;
		// Reads tags until 0; only tag 10 is stored, and every other tag goes to the input's
		// unknown-field handling.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorStatusResp m = (ManorStatusResp) message;
		// With reward null nothing is written, so the message body is empty.
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
	}

	public String messageFullName() {
		return ManorStatusResp.class.getName();
	}

	public String messageName() {
		return ManorStatusResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorStatusResp();
	}

	public Class typeClass() {
		return ManorStatusResp.class;
	}

	/**
	 * Uses GraphIOUtil's length-delimited graph encoding, so readExternal knows where this message
	 * ends in the Java stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
