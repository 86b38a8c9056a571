/*
 * Carries an optional VersionMessage in field 10, an optional flag in field 20 and a repeated list
 * of ItemsEntryMessage in field 30, all encoded by the class's own protostuff schema. mergeFrom
 * merges the version into any held value, overwrites the flag with each boolean read, and appends
 * a new entry for each field 30. writeTo emits set fields in number order and skips null list
 * entries. The has-methods tell an absent field apart from its default value.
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

public final class ItemsMessage implements Message, Schema, Externalizable {

	static final ItemsMessage SCHEMA = new ItemsMessage();

	public static Schema<ItemsMessage> getSchema() {
		return SCHEMA;
	}

	private VersionMessage version;
	/**
	 * Boxed so that absence can be told apart from false. getItemList folds null to false, while
	 * hasItemList reports the absence.
	 */
	private Boolean itemList;
	private List entries;

	public ItemsMessage() {
	}

	public boolean hasVersion() {
		return version != null;
	}

	public VersionMessage getVersion() {
		return version == null ? new VersionMessage() : version;
	}

	public boolean hasItemList() {
		return itemList != null;
	}

	public Boolean getItemList() {
		return itemList == null ? false : itemList;
	}

	public List<ItemsEntryMessage> getEntries() {
		// Returns a new, unstored list when nothing was read, so appending to it changes nothing
		// in this message.
		return entries == null ? new ArrayList() : entries;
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
		ItemsMessage m = (ItemsMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.version = (VersionMessage) input.mergeObject(m.version, VersionMessage.getSchema());
					break;
				case 20:
					// If field 20 appears twice, the last value read wins.
					m.itemList = input.readBool();
					break;
				case 30:
					if (m.entries == null)
						m.entries = new ArrayList();
					// Each field 30 builds a fresh entry through mergeObject(null, ...), so
					// entries are never merged together.
					m.entries.add(input.mergeObject(null, ItemsEntryMessage.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ItemsMessage m = (ItemsMessage) message;
		if (m.version != null)
			output.writeObject(10, m.version, VersionMessage.getSchema(), false);
		// A flag set to false is still written, because only null is left out.
		if (m.itemList != null)
			output.writeBool(20, m.itemList, false);
		if (m.entries != null) {
			for (Object v : m.entries) {
				if (v != null)
					output.writeObject(30, (ItemsEntryMessage) v, ItemsEntryMessage.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return ItemsMessage.class.getName();
	}

	public String messageName() {
		return ItemsMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ItemsMessage();
	}

	public Class typeClass() {
		return ItemsMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
