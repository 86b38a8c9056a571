/*
 * Encodes a request with no data of its own, using the class as its protostuff Schema so that it
 * can go through the same read and write calls as other messages.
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
 * No fields: the request is sent as an empty message.
 */
public final class ManorWeakRemoveReq implements Message, Schema, Externalizable {

	/**
	 * This is the shared instance that getSchema and cachedSchema return.
	 */
	static final ManorWeakRemoveReq SCHEMA = new ManorWeakRemoveReq();

	public static Schema<ManorWeakRemoveReq> getSchema() {
		return SCHEMA;
	}


	public ManorWeakRemoveReq() {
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
		ManorWeakRemoveReq m = (ManorWeakRemoveReq) message;
		// Any tag that is present is handed to the input's unknown-field handling; the loop ends
		// normally when readFieldNumber returns 0.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Writes no field, so the encoded body is empty.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		ManorWeakRemoveReq m = (ManorWeakRemoveReq) message;
	}

	public String messageFullName() {
		return ManorWeakRemoveReq.class.getName();
	}

	public String messageName() {
		return ManorWeakRemoveReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorWeakRemoveReq();
	}

	public Class typeClass() {
		return ManorWeakRemoveReq.class;
	}

	/**
	 * Java serialization still writes a length prefix, here ahead of an empty body.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
