/*
 * Carries a paging window and a repeated list of ItemEntry2 records, and acts as its own
 * protostuff schema. The offset is field 10 and the limit is field 20, both unsigned 32-bit
 * varints, and the records are field 30. Unlike the other messages here, it exposes the shared
 * SCHEMA through a static getSchema. mergeFrom appends one record per field-30 occurrence and
 * overwrites offset and limit with the last value read.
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
import java.util.Iterator;
import java.util.List;

public final class QueryResultMessage implements Message, Schema, Externalizable {
	
	static final QueryResultMessage SCHEMA = new QueryResultMessage();
	
	public static Schema getSchema() {
		return SCHEMA;
	}
	
	private Integer offset;
	public Integer getOffset() {
		// An unset offset reads as 0, the same as an explicit 0, so this getter loses the
		// information about presence.
		return this.offset == null ? 0 : this.offset;
	}
	
	private Integer limit;
	public Integer getLimit() {
		return this.limit == null ? 0 : this.limit;
	}
	
	private List records;
	public boolean hasRecords() {
		return this.records != null;
	}
	public List getRecords() {
		return this.records == null ? new ArrayList() : this.records;
	}
	public ItemEntry2 getRecord(int index) {
		// With no list, any index returns null, for example getRecord(5) gives null; with a list,
		// the index goes to List.get and the element is cast to ItemEntry2.
		return this.records == null ? null : (ItemEntry2) this.records.get(index);
	}
	
	// Schema methods
	public QueryResultMessage() {}
	public Object newMessage() {
		return new QueryResultMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return QueryResultMessage.class;
	}
	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return QueryResultMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return QueryResultMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		QueryResultMessage m = (QueryResultMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 returns an int that is autoboxed, and a later field 10 replaces
					// an earlier one.
					m.offset = input.readUInt32();
					break;
				case 20:
					m.limit = input.readUInt32();
					break;
				case 30:
					if (m.records == null)
						m.records = new ArrayList();
					m.records.add(input.mergeObject(null, ItemEntry2.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		QueryResultMessage m = (QueryResultMessage) message;
		if (m.offset != null)
			output.writeUInt32(10, m.offset, false);
		if (m.limit != null)
			output.writeUInt32(20, m.limit, false);
		if (m.records != null) {
			for (Iterator iterator = m.records.iterator(); iterator.hasNext();) {
				ItemEntry2 itemEntry2 = (ItemEntry2) iterator.next();
				// Null records are dropped, so a list of three with one null reads back with two.
				if (itemEntry2 != null)
					output.writeObject(30, itemEntry2, ItemEntry2.getSchema(), true);
			}
		}
	}
}
