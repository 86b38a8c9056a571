/*
 * Serializes a uint64 id and two uint32 numbers as protostuff fields 10, 20 and 30, with the class
 * serving as its own schema. mergeFrom reads the fields until the end marker 0, and writeTo emits
 * those that are set. The getters turn unset fields into 0, and no setters exist, so values come
 * only from input. The Externalizable hooks use the same schema.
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

public final class ItemInfoMessage implements Message, Schema, Externalizable {

	/**
	 * One shared schema instance. Its fields are never set.
	 */
	static final ItemInfoMessage SCHEMA = new ItemInfoMessage();

	public static Schema<ItemInfoMessage> getSchema() {
		return SCHEMA;
	}

	private Long id;
	private Integer slot;
	private Integer quantity;

	public ItemInfoMessage() {
	}

	public Long getId() {
		// An unset id reads as 0L, indistinguishable from an id sent as 0.
		return id == null ? 0L : id;
	}

	public Integer getSlot() {
		return slot == null ? 0 : slot;
	}

	public Integer getQuantity() {
		return quantity == null ? 0 : quantity;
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
		ItemInfoMessage m = (ItemInfoMessage) message;
		// A number met twice keeps its last value. Unknown numbers go to handleUnknownField, which
		// consumes them.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The uint64 is read into a Java long, so very large wire values appear
					// negative.
					m.id = input.readUInt64();
					break;
				case 20:
					m.slot = input.readUInt32();
					break;
				case 30:
					m.quantity = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Only non-null fields are written, in order 10, 20, 30, each with the repeated flag false.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		ItemInfoMessage m = (ItemInfoMessage) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.slot != null)
			output.writeUInt32(20, m.slot, false);
		if (m.quantity != null)
			output.writeUInt32(30, m.quantity, false);
	}

	public String messageFullName() {
		return ItemInfoMessage.class.getName();
	}

	public String messageName() {
		return ItemInfoMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new ItemInfoMessage();
	}

	public Class typeClass() {
		return ItemInfoMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
