/*
 * Builds a request that holds one unsigned 64-bit fief id on field 10 and acts as its own
 * protostuff schema. The id has a setter that can be chained but no getter in this class, so it
 * leaves the object through writeTo or writeExternal.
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

public final class QueryEmptyZoneReq implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance; getSchema returns it typed as Schema<QueryEmptyZoneReq>.
	 */
	static final QueryEmptyZoneReq SCHEMA = new QueryEmptyZoneReq();

	public static Schema<QueryEmptyZoneReq> getSchema() {
		return SCHEMA;
	}

	private Long fiefId;

	public QueryEmptyZoneReq() {
	}

	public QueryEmptyZoneReq setFiefId(Long value) {
		this.fiefId = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	/**
	 * The field name is the number as text, and parseInt rejects anything else.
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

	/**
	 * Reads until readFieldNumber returns 0; field 10 overwrites fiefId each time it appears, and
	 * other numbers go to handleUnknownField.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		QueryEmptyZoneReq m = (QueryEmptyZoneReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.fiefId = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		QueryEmptyZoneReq m = (QueryEmptyZoneReq) message;
		// A request made without setFiefId writes an empty body.
		if (m.fiefId != null)
			output.writeUInt64(10, m.fiefId, false);
	}

	public String messageFullName() {
		return QueryEmptyZoneReq.class.getName();
	}

	public String messageName() {
		return QueryEmptyZoneReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new QueryEmptyZoneReq();
	}

	public Class typeClass() {
		return QueryEmptyZoneReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
