/*
 * Combines a NamedInfoMsg in field 10 with an ItemSlotList in field 20, both optional nested
 * messages encoded through the class's own protostuff schema. Reading merges each one into the
 * value already held. For field 20, the slots of a second occurrence are therefore appended to the
 * existing list, because ItemSlotList adds one entry per slot. Writing emits set fields only, and
 * the getters return fresh defaults for absent ones.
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

public final class ManorDetailInfo implements Message, Schema, Externalizable {

	static final ManorDetailInfo SCHEMA = new ManorDetailInfo();

	public static Schema<ManorDetailInfo> getSchema() {
		return SCHEMA;
	}

	private NamedInfoMsg namedInfo;
	private ItemSlotList itemList;

	public ManorDetailInfo() {
	}

	public NamedInfoMsg getNamedInfo() {
		return namedInfo == null ? new NamedInfoMsg() : namedInfo;
	}

	public ItemSlotList getItemList() {
		// A default ItemSlotList here has an empty, unstored item list.
		return itemList == null ? new ItemSlotList() : itemList;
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
		ManorDetailInfo m = (ManorDetailInfo) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.namedInfo = (NamedInfoMsg) input.mergeObject(m.namedInfo, NamedInfoMsg.getSchema());
					break;
				case 20:
					// Merging into an existing ItemSlotList appends slots, so two field-20 blocks
					// of 2 and 3 slots yield one list of 5.
					m.itemList = (ItemSlotList) input.mergeObject(m.itemList, ItemSlotList.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorDetailInfo m = (ManorDetailInfo) message;
		if (m.namedInfo != null)
			output.writeObject(10, m.namedInfo, NamedInfoMsg.getSchema(), false);
		// An ItemSlotList that is present but empty is still written as a field 20 with no
		// content.
		if (m.itemList != null)
			output.writeObject(20, m.itemList, ItemSlotList.getSchema(), false);
	}

	public String messageFullName() {
		return ManorDetailInfo.class.getName();
	}

	public String messageName() {
		return ManorDetailInfo.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorDetailInfo();
	}

	public Class typeClass() {
		return ManorDetailInfo.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
