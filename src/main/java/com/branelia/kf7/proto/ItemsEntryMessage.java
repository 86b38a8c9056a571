/*
 * Pairs a PageHeader in field 10 with a BattleRef in field 20. Each is optional and encoded as a
 * nested message through the class's own protostuff schema. Reading merges each nested field into
 * the object already held, and writing emits only the fields that are set. The getters return a
 * new default object for a field that is absent.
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

public final class ItemsEntryMessage implements Message, Schema, Externalizable {

	/**
	 * Shared instance returned by getSchema; ItemsMessage uses it to read and write each of its
	 * entries.
	 */
	static final ItemsEntryMessage SCHEMA = new ItemsEntryMessage();

	public static Schema<ItemsEntryMessage> getSchema() {
		return SCHEMA;
	}

	private PageHeader ref;
	private BattleRef value;

	public ItemsEntryMessage() {
	}

	/**
	 * The default PageHeader is not stored, so changes made to it are lost.
	 */
	public PageHeader getRef() {
		return ref == null ? new PageHeader() : ref;
	}

	public BattleRef getValue() {
		return value == null ? new BattleRef() : value;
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
		ItemsEntryMessage m = (ItemsEntryMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// A second field 10 merges into the PageHeader read first instead of replacing
					// it, and the same holds for field 20 below.
					m.ref = (PageHeader) input.mergeObject(m.ref, PageHeader.getSchema());
					break;
				case 20:
					m.value = (BattleRef) input.mergeObject(m.value, BattleRef.getSchema());
					break;
				default:
					// Unknown numbers are skipped by the input, so the read continues to the
					// terminating 0.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ItemsEntryMessage m = (ItemsEntryMessage) message;
		// Fields are written in number order, 10 then 20, and an absent field writes nothing.
		if (m.ref != null)
			output.writeObject(10, m.ref, PageHeader.getSchema(), false);
		if (m.value != null)
			output.writeObject(20, m.value, BattleRef.getSchema(), false);
	}

	public String messageFullName() {
		return ItemsEntryMessage.class.getName();
	}

	public String messageName() {
		return ItemsEntryMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ItemsEntryMessage();
	}

	public Class typeClass() {
		return ItemsEntryMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
