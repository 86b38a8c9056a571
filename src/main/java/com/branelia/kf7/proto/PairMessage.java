/*
 * Pairs an optional Header2 (field 10) with an optional ItemEntry (field 20), and acts as its own
 * protostuff schema through the shared SCHEMA instance. writeTo emits each field only when it is
 * set, and mergeFrom reads fields until the end marker, skipping unknown numbers. Java
 * serialization goes through the same schema methods as a length-delimited graph.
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

public final class PairMessage implements Message, Schema, Externalizable {
	
	static final PairMessage SCHEMA = new PairMessage();
	
	private Header2 position;
	public Header2 getPosition() {
		return this.position == null ? new Header2() : this.position;
	}
	
	private ItemEntry itemEntry; 
	public ItemEntry getItemEntry() {
		// An unset field yields a throwaway ItemEntry, so this getter cannot tell an unset entry
		// from an empty one.
		return this.itemEntry == null ? new ItemEntry() : this.itemEntry;
	}
	
	// Schema methods
	public PairMessage() {}
	public Object newMessage() {
		return new PairMessage();
	}
	public boolean isInitialized(Object message) {
		return true;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public Class typeClass() {
		return PairMessage.class;
	}

	public String getFieldName(int index) {
		return Integer.toString(index);
	}

	public int getFieldNumber(String fieldName) {
		return Integer.parseInt(fieldName);
	}

	public String messageName() {
		return PairMessage.class.getSimpleName();
	}

	public String messageFullName() {
		return PairMessage.class.getName();
	}
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	public void mergeFrom(Input input, Object message) throws IOException {
		PairMessage m = (PairMessage) message;
		// readFieldNumber returns 0 at the end of the message, which ends the loop; any other
		// number is dispatched once for each field read.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.position = input.mergeObject(m.position, Header2.getSchema());
					break;
				case 20:
					// A second field 20 in the same input merges into the ItemEntry already read
					// instead of replacing it.
					m.itemEntry = input.mergeObject(m.itemEntry, ItemEntry.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}
	public void writeTo(Output output, Object message) throws IOException {
		PairMessage m = (PairMessage) message;
		if (m.position != null)
			output.writeObject(10, m.position, Header2.getSchema(), false);
		if (m.itemEntry != null)
			output.writeObject(20, m.itemEntry, ItemEntry.getSchema(), false);
	}
}
