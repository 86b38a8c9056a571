/*
 * Wraps one optional lordId at tag 10, encoded as uint32, and doubles as its own protostuff
 * schema. The setter returns this for chaining. writeTo writes the id only when it is non-null,
 * and mergeFrom decodes it, overwriting on a repeated tag and skipping unknown tags. The
 * Externalizable support sends Java serialization through the same delimited protostuff encoding.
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

public final class OtherLordTroopInfoQueryReq implements Message, Schema, Externalizable {

	/**
	 * This is the shared schema instance. mergeFrom and writeTo use only their message argument,
	 * never this instance's field.
	 */
	static final OtherLordTroopInfoQueryReq SCHEMA = new OtherLordTroopInfoQueryReq();

	public static Schema<OtherLordTroopInfoQueryReq> getSchema() {
		return SCHEMA;
	}

	private Integer lordId;

	public OtherLordTroopInfoQueryReq() {
	}

	public OtherLordTroopInfoQueryReq setLordId(Integer value) {
		this.lordId = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	/**
	 * This is the inverse of getFieldName: "10" parses back to 10, and any other text that is not
	 * a number throws NumberFormatException.
	 */
	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		OtherLordTroopInfoQueryReq m = (OtherLordTroopInfoQueryReq) message;
		// The loop runs until readFieldNumber returns 0.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.lordId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		OtherLordTroopInfoQueryReq m = (OtherLordTroopInfoQueryReq) message;
		if (m.lordId != null)
			output.writeUInt32(10, m.lordId, false);
	}

	public String messageFullName() {
		return OtherLordTroopInfoQueryReq.class.getName();
	}

	public String messageName() {
		return OtherLordTroopInfoQueryReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new OtherLordTroopInfoQueryReq();
	}

	public Class typeClass() {
		return OtherLordTroopInfoQueryReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
