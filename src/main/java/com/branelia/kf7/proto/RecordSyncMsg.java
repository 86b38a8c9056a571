/*
 * Protostuff message pairing a repeated list of SiegeEntryMsg entries (field 10) with one
 * MapListMessage (field 20), the instance acting as its own Schema. writeTo emits each non-null
 * list item as a separate field-10 object and then the map message. mergeFrom appends one decoded
 * entry per field-10 occurrence and merges field 20 into any maps already present. Java
 * serialization goes through the same schema via GraphIOUtil.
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

/**
 * Reply to the fief record request: the siege cards of the records asked for, and the records themselves as map entries.
 */
public final class RecordSyncMsg implements Message, Schema, Externalizable {
	static final RecordSyncMsg SCHEMA = new RecordSyncMsg();

	private List records;
	private MapListMessage maps;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The SiegeEntryMsg entries in the order sent; a new empty list when there are none.
	 */
	public final List getRecords() {
		// The empty list is not stored, so adding to it leaves the message without records;
		// setRecords is what attaches a list.
		return records == null ? new ArrayList() : records;
	}

	public final RecordSyncMsg setRecords(List records) {
		this.records = records;
		return this;
	}

	/**
	 * A new, unstored MapListMessage when absent.
	 */
	public final MapListMessage getMaps() {
		return maps == null ? new MapListMessage() : maps;
	}

	public final RecordSyncMsg setMaps(MapListMessage maps) {
		this.maps = maps;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		RecordSyncMsg m = (RecordSyncMsg) obj;
		// Null items are skipped, so a list of [a, null, b] is sent as two entries and reads back
		// as a list of size 2.
		if (m.records != null) {
			for (Object item : m.records) {
				if (item != null)
					output.writeObject(10, item, SiegeEntryMsg.getSchema(), true);
			}
		}
		if (m.maps != null)
			output.writeObject(20, m.maps, MapListMessage.getSchema(), false);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		RecordSyncMsg m = (RecordSyncMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The list is created on the first field-10 entry, so a message with no entries
				// keeps records null and writeTo later sends nothing for it.
				if (m.records == null)
					m.records = new ArrayList();
				m.records.add(input.mergeObject(null, SiegeEntryMsg.getSchema()));
				break;
			case 20:
				// Passing the current maps lets a second field-20 occurrence merge into it rather
				// than replace it.
				m.maps = (MapListMessage) input.mergeObject(m.maps, MapListMessage.getSchema());
				break;
			default:
				input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String messageFullName() {
		return RecordSyncMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return RecordSyncMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return RecordSyncMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new RecordSyncMsg();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		return true;
	}

	@Override
	public final String getFieldName(int number) {
		return Integer.toString(number);
	}

	@Override
	public final int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
