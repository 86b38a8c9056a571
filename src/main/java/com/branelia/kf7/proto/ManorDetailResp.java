/*
 * Wraps one optional ManorDetailInfo in field 10, with the class as its own protostuff schema.
 * Decoding merges field 10 into the held detail and stops at field 0. Encoding writes the detail
 * only when it is set, and Java serialization reuses those two methods.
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

public final class ManorDetailResp implements Message, Schema, Externalizable {

	static final ManorDetailResp SCHEMA = new ManorDetailResp();

	public static Schema<ManorDetailResp> getSchema() {
		return SCHEMA;
	}

	private ManorDetailInfo detail;

	public ManorDetailResp() {
	}

	public ManorDetailInfo getDetail() {
		// The default ManorDetailInfo is built on each call and not kept, so two calls return
		// different objects.
		return detail == null ? new ManorDetailInfo() : detail;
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
		ManorDetailResp m = (ManorDetailResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging keeps earlier content, so a repeated field 10 combines into one
					// detail.
					m.detail = (ManorDetailInfo) input.mergeObject(m.detail, ManorDetailInfo.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorDetailResp m = (ManorDetailResp) message;
		// Nothing is written for a null detail, which leaves an empty message.
		if (m.detail != null)
			output.writeObject(10, m.detail, ManorDetailInfo.getSchema(), false);
	}

	public String messageFullName() {
		return ManorDetailResp.class.getName();
	}

	public String messageName() {
		return ManorDetailResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorDetailResp();
	}

	public Class typeClass() {
		return ManorDetailResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
