/*
 * Carries a search request: progress and pageSize as unsigned 32-bit fields 10 and 20, and a tags
 * list. Each tag entry is written either as an unsigned 64-bit number under field 30 or as a
 * GuildSearchCondition message under field 40. The class is its own protostuff schema. Callers
 * fill it through the chaining setters, writeTo sends only what is set, and mergeFrom reads until
 * field 0, appending each field-30 number to tags.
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

public final class GuildSearchReq implements Message, Schema, Externalizable {

	static final GuildSearchReq SCHEMA = new GuildSearchReq();

	public static Schema<GuildSearchReq> getSchema() {
		return SCHEMA;
	}

	private Integer progress;
	private Integer pageSize;
	/**
	 * This raw list may mix Number and GuildSearchCondition elements; setTags keeps the caller's
	 * list itself, not a copy.
	 */
	private List tags;

	public GuildSearchReq() {
	}

	public GuildSearchReq setProgress(Integer value) {
		this.progress = value;
		return this;
	}

	public GuildSearchReq setPageSize(Integer value) {
		this.pageSize = value;
		return this;
	}

	public GuildSearchReq setTags(List value) {
		this.tags = value;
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
		GuildSearchReq m = (GuildSearchReq) message;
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
					// The list is created on the first field-30 entry, so a message with no tags
					// keeps tags null.
					if (m.tags == null)
						m.tags = new ArrayList();
					// readUInt64 yields a long, boxed to Long, so tags read from the wire hold
					// Long values even if the sender's list held Integers.
					m.tags.add(input.readUInt64());
					break;
				default:
					// Unknown numbers go to the Input and are not stored.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		GuildSearchReq m = (GuildSearchReq) message;
		if (m.progress != null)
			output.writeUInt32(10, m.progress, false);
		if (m.pageSize != null)
			output.writeUInt32(20, m.pageSize, false);
		if (m.tags != null) {
			// Elements are written in list order, e.g. tags [3, 7] become two field-30 entries, 3
			// then 7. Nulls are skipped, and an element that is neither a GuildSearchCondition nor
			// a Number fails the cast with ClassCastException.
			for (Object v : m.tags) {
				// A search condition goes as a message of its own field; anything else is a number.
				if (v instanceof GuildSearchCondition)
					output.writeObject(40, (GuildSearchCondition) v, GuildSearchCondition.getSchema(), true);
				else if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return GuildSearchReq.class.getName();
	}

	public String messageName() {
		return GuildSearchReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new GuildSearchReq();
	}

	public Class typeClass() {
		return GuildSearchReq.class;
	}

	/**
	 * Java serialization frames the writeTo bytes with a length and reads them back through
	 * mergeFrom.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
