/*
 * Bundles a single ShopRule, a repeated list of BagRecordItem entries and a 32-bit number, and
 * encodes and decodes them itself as a protostuff schema. writeTo emits field 10, then one field
 * 20 per non-null item, then field 30, each only when set. mergeFrom reads them back in whatever
 * order they arrive until field number 0. Getters return defaults for unset fields without storing
 * them.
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
 * Reply to the city data request: the city's own data, the notices of what stands in it, and the version of this data.
 */
public final class CityDataMsg implements Message, Schema, Externalizable {
	static final CityDataMsg SCHEMA = new CityDataMsg();

	private ShopRule info;
	private List items;
	/**
	 * Boxed so that setFlags(0) still writes field 30 while setFlags(null) leaves it out. getFlags
	 * returns 0 in both cases.
	 */
	private Integer flags;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * A new, unstored ShopRule when absent.
	 */
	public final ShopRule getInfo() {
		return info == null ? new ShopRule() : info;
	}

	public final CityDataMsg setInfo(ShopRule info) {
		this.info = info;
		return this;
	}

	/**
	 * The BagRecordItem entries in the order sent; a new empty list when there are none.
	 */
	public final List getItems() {
		return items == null ? new ArrayList() : items;
	}

	public final CityDataMsg setItems(List items) {
		this.items = items;
		return this;
	}

	public final int getFlags() {
		return flags == null ? 0 : flags.intValue();
	}

	/**
	 * Returns this for chaining, like the other setters here.
	 */
	public final CityDataMsg setFlags(Integer flags) {
		this.flags = flags;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		CityDataMsg m = (CityDataMsg) obj;
		if (m.info != null)
			output.writeObject(10, m.info, ShopRule.getSchema(), false);
		if (m.items != null) {
			// Null entries are skipped, so a list of three with one null decodes as two items.
			for (Object item : m.items) {
				if (item != null)
					output.writeObject(20, item, BagRecordItem.getSchema(), true);
			}
		}
		if (m.flags != null)
			output.writeUInt32(30, m.flags.intValue(), false);
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		CityDataMsg m = (CityDataMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// Merges into the stored ShopRule, or into a new one when none is set, so a
				// repeated field 10 combines with the earlier one.
				m.info = (ShopRule) input.mergeObject(m.info, ShopRule.getSchema());
				break;
			case 20:
				if (m.items == null)
					m.items = new ArrayList();
				// Each field 20 yields a fresh BagRecordItem appended in stream order. The list is
				// created on first use, and on a message that already holds items it grows after
				// them.
				m.items.add(input.mergeObject(null, BagRecordItem.getSchema()));
				break;
			case 30:
				m.flags = Integer.valueOf(input.readUInt32());
				break;
			default:
				// Unknown field numbers go to the input's handler, so fields this class does not
				// know do not stop the loop.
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
		return CityDataMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return CityDataMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return CityDataMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new CityDataMsg();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		// No field is required, so an empty reply still counts as complete.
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
		// Writes a length prefix and the graph-format body. readExternal merges the same framing
		// back into this object.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
