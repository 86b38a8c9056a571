/*
 * Combines a Header2 under tag 10 and a DealInfo under tag 20 into one response, acting as its own
 * protostuff schema through the shared SCHEMA instance. Each nested message is written and read
 * with its own schema, so DealInfo in turn delegates to EntryInfo. mergeFrom stops when
 * readFieldNumber returns 0.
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

public final class DealResp implements Message, Schema, Externalizable {

	static final DealResp SCHEMA = new DealResp();

	public static Schema<DealResp> getSchema() {
		return SCHEMA;
	}

	private Header2 header;
	private DealInfo dealInfo;

	public DealResp() {
	}

	/**
	 * Both getters return a fresh object when the field is null, and that object is not stored, so
	 * setting values on it leaves the response unchanged.
	 */
	public Header2 getHeader() {
		return header == null ? new Header2() : header;
	}

	public DealInfo getDealInfo() {
		return dealInfo == null ? new DealInfo() : dealInfo;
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
		DealResp m = (DealResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merging into the current header means repeated tag-10 entries build up one
					// Header2 rather than replacing it.
					m.header = (Header2) input.mergeObject(m.header, Header2.getSchema());
					break;
				case 20:
					m.dealInfo = (DealInfo) input.mergeObject(m.dealInfo, DealInfo.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		DealResp m = (DealResp) message;
		// A null header or deal info is left out of the output entirely.
		if (m.header != null)
			output.writeObject(10, m.header, Header2.getSchema(), false);
		if (m.dealInfo != null)
			output.writeObject(20, m.dealInfo, DealInfo.getSchema(), false);
	}

	public String messageFullName() {
		return DealResp.class.getName();
	}

	public String messageName() {
		return DealResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new DealResp();
	}

	public Class typeClass() {
		return DealResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
