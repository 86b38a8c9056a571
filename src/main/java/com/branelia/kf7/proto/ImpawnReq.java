/*
 * Builds and serializes a request that carries two uint64 ids, a repeated uint64 creature list and
 * a uint32 multiplier, on protostuff field numbers 10, 20, 30 and 40. The chainable setters fill
 * the fields, and writeTo then emits each field that is non-null. mergeFrom reads the fields back
 * and appends each occurrence of field 30 to the list. The shared SCHEMA instance drives both
 * directions, including through the Externalizable hooks.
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
import java.util.ArrayList;
import java.util.List;

public final class ImpawnReq implements Message, Schema, Externalizable {

	static final ImpawnReq SCHEMA = new ImpawnReq();

	public static Schema<ImpawnReq> getSchema() {
		return SCHEMA;
	}

	private Long fowId;
	private Long reqFowId;
	private List creatures;
	private Integer sysMul;

	public ImpawnReq() {
	}

	public ImpawnReq setFowId(Long value) {
		this.fowId = value;
		return this;
	}

	public ImpawnReq setReqFowId(Long value) {
		this.reqFowId = value;
		return this;
	}

	/**
	 * Stores the given list itself. A later mergeFrom into this object appends to that same list,
	 * so the list must accept add.
	 */
	public ImpawnReq setCreatures(List value) {
		this.creatures = value;
		return this;
	}

	public ImpawnReq setSysMul(Integer value) {
		this.sysMul = value;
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
		ImpawnReq m = (ImpawnReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.fowId = input.readUInt64();
					break;
				case 20:
					m.reqFowId = input.readUInt64();
					break;
				case 30:
					// The list is created only when the first element arrives. A message with no
					// field 30 therefore leaves creatures null rather than empty.
					if (m.creatures == null)
						m.creatures = new ArrayList();
					// Each occurrence adds one id, and ids already in the list stay. For example,
					// [5] merged with wire ids 7 and 9 gives [5, 7, 9].
					m.creatures.add(input.readUInt64());
					break;
				case 40:
					m.sysMul = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ImpawnReq m = (ImpawnReq) message;
		if (m.fowId != null)
			output.writeUInt64(10, m.fowId, false);
		if (m.reqFowId != null)
			output.writeUInt64(20, m.reqFowId, false);
		if (m.creatures != null) {
			// Null elements are skipped. Every other element must be a Number, because of the cast
			// below. The repeated flag is true because field 30 is written once per element.
			for (Object v : m.creatures) {
				if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
		if (m.sysMul != null)
			output.writeUInt32(40, m.sysMul, false);
	}

	public String messageFullName() {
		return ImpawnReq.class.getName();
	}

	public String messageName() {
		return ImpawnReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ImpawnReq();
	}

	public Class typeClass() {
		return ImpawnReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
