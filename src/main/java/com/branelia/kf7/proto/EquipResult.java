/*
 * Decodes and encodes a three-field reply with protostuff, the class serving as its own Schema: a
 * signed total, a success flag and a repeated list of TitleInfo rows. Its fields are numbered 1, 2
 * and 3. The getters fall back to 0, false and an empty list when a field is missing.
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
 * Result of equipHero, sent as the whole reply: one page of a player rank list, with the total
 * (field 1), whether the list could be given (field 2) and the rows (TitleInfo, field 3).
 */
public final class EquipResult implements Message, Schema, Externalizable {

	static final EquipResult SCHEMA = new EquipResult();

	private Integer total;
	private Boolean success;
	private List items;

	public static Schema<EquipResult> getSchema() {
		return SCHEMA;
	}


	public EquipResult() {
	}

	public int getTotal() {
		return total == null ? 0 : total.intValue();
	}

	public boolean isSuccess() {
		// Returns false both when success is absent and when it was sent as false.
		return success != null && success.booleanValue();
	}

	/**
	 * The rows; an empty list when none came.
	 */
	public List getItems() {
		// The empty list is new on each call and not kept, so adding to it does not change the
		// message.
		return items == null ? new ArrayList() : items;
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
		EquipResult m = (EquipResult) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 1:
					// readInt32 reads a signed value, so a negative total is read and written back
					// unchanged through writeInt32.
					m.total = input.readInt32();
					break;
				case 2:
					m.success = input.readBool();
					break;
				case 3:
					if (m.items == null)
						m.items = new ArrayList();
					// Each field-3 occurrence decodes into a new TitleInfo that is appended to the
					// list; the list is created on the first one.
					m.items.add(input.mergeObject(null, TitleInfo.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		EquipResult m = (EquipResult) message;
		if (m.total != null)
			output.writeInt32(1, m.total.intValue(), false);
		if (m.success != null)
			output.writeBool(2, m.success.booleanValue(), false);
		if (m.items != null) {
			for (Object item : m.items) {
				// Null rows are dropped on write, so the row count read back can be smaller than
				// the size of the list written.
				if (item != null)
					output.writeObject(3, item, TitleInfo.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return EquipResult.class.getName();
	}

	public String messageName() {
		return EquipResult.class.getSimpleName();
	}

	public Object newMessage() {
		return new EquipResult();
	}

	public Class typeClass() {
		return EquipResult.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
