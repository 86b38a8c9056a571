/*
 * Encodes a one-field request holding an optional Boolean under tag 10, with the class serving as
 * its own protostuff Schema and also being writable through Java serialization.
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

public final class ManorReceiveAllReq implements Message, Schema, Externalizable {

	static final ManorReceiveAllReq SCHEMA = new ManorReceiveAllReq();

	public static Schema<ManorReceiveAllReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Has three states: null leaves tag 10 out, while false and true are both written, so a reader
	 * of an omitted field sees null, not false.
	 */
	private Boolean all;

	public ManorReceiveAllReq() {
	}

	/**
	 * Returns this for chaining; setAll(false) still puts the field on the wire, unlike
	 * setAll(null).
	 */
	public ManorReceiveAllReq setAll(Boolean value) {
		this.all = value;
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
		ManorReceiveAllReq m = (ManorReceiveAllReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// A repeated tag 10 overwrites the earlier value, so the last one read is
					// kept.
					m.all = input.readBool();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorReceiveAllReq m = (ManorReceiveAllReq) message;
		if (m.all != null)
			output.writeBool(10, m.all, false);
	}

	public String messageFullName() {
		return ManorReceiveAllReq.class.getName();
	}

	public String messageName() {
		return ManorReceiveAllReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorReceiveAllReq();
	}

	public Class typeClass() {
		return ManorReceiveAllReq.class;
	}

	/**
	 * Writes a length-delimited protostuff graph of this message to the Java stream; readExternal
	 * reads it back by merging into the instance.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
