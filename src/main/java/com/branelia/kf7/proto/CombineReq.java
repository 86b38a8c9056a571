/*
 * Carries two optional unsigned 32-bit values and two lists of unsigned 64-bit values, and is both
 * the message and its own protostuff schema. Callers fill it through chained setters. writeTo
 * emits each non-null field under tags 10, 20, 30 and 40, and mergeFrom reads tags back until
 * readFieldNumber returns 0. The static SCHEMA instance serves every message, since the schema
 * methods act on the message argument and not on this.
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

public final class CombineReq implements Message, Schema, Externalizable {

	static final CombineReq SCHEMA = new CombineReq();

	public static Schema<CombineReq> getSchema() {
		return SCHEMA;
	}

	private Integer progress;
	private Integer pageSize;
	/**
	 * Raw list: writeTo casts each element to Number, so Integer or Long values both work, but
	 * mergeFrom adds Long, so an Integer 3 reads back as 3L.
	 */
	private List items;
	private List materials;

	public CombineReq() {
	}

	public CombineReq setProgress(Integer value) {
		this.progress = value;
		return this;
	}

	public CombineReq setPageSize(Integer value) {
		this.pageSize = value;
		return this;
	}

	/**
	 * Stores the given list itself, so a later mergeFrom into this message appends to the caller's
	 * list.
	 */
	public CombineReq setItems(List value) {
		this.items = value;
		return this;
	}

	public CombineReq setMaterials(List value) {
		this.materials = value;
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

	/**
	 * Scalar tags overwrite their field while list tags append one element each, so merging two
	 * streams into one instance keeps the last progress but both streams' items.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		CombineReq m = (CombineReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.progress = input.readUInt32();
					break;
				case 20:
					m.pageSize = input.readUInt32();
					break;
				case 30:
					if (m.items == null)
						m.items = new ArrayList();
					m.items.add(input.readUInt64());
					break;
				case 40:
					if (m.materials == null)
						m.materials = new ArrayList();
					m.materials.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		CombineReq m = (CombineReq) message;
		if (m.progress != null)
			output.writeUInt32(10, m.progress, false);
		if (m.pageSize != null)
			output.writeUInt32(20, m.pageSize, false);
		if (m.items != null) {
			for (Object v : m.items) {
				// Null elements are dropped, so [5, null, 7] writes two tag-30 values and reads
				// back as [5, 7].
				if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
		if (m.materials != null) {
			for (Object v : m.materials) {
				if (v != null)
					output.writeUInt64(40, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return CombineReq.class.getName();
	}

	public String messageName() {
		return CombineReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new CombineReq();
	}

	public Class typeClass() {
		return CombineReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
