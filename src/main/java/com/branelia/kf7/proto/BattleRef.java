/*
 * Wraps a single BattleRefPayload under field 30 and is its own protostuff schema through the
 * SCHEMA singleton. mergeFrom reads until field number 0, merges every field-30 occurrence into
 * the same payload and skips unknown fields. writeTo emits the payload only when one was set.
 * writeExternal and readExternal reuse this schema for Java serialization through GraphIOUtil.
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

/**
 * The value of an entry of the user data's battle list (ItemsEntryMessage): its payload (field 30),
 * which holds the battle's id, a 64-bit fief position that BattleInfoCache.mergeIds reads as a Long.
 */
public final class BattleRef implements Message, Schema, Externalizable {

	static final BattleRef SCHEMA = new BattleRef();

	public static Schema<BattleRef> getSchema() {
		return SCHEMA;
	}

	private BattleRefPayload payload;

	public BattleRef() {
	}

	public BattleRefPayload getPayload() {
		// An absent payload yields a new empty BattleRefPayload on each call, whose getAmount is
		// 0; it is not stored, so edits to it are lost.
		return payload == null ? new BattleRefPayload() : payload;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		// Field names are the decimal field numbers, so "30" maps to 30; a name that is not a
		// number makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		BattleRef m = (BattleRef) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 30:
					// Passing the current payload makes a second field-30 occurrence merge into it
					// rather than replace it.
					m.payload = (BattleRefPayload) input.mergeObject(m.payload, BattleRefPayload.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BattleRef m = (BattleRef) message;
		if (m.payload != null)
			output.writeObject(30, m.payload, BattleRefPayload.getSchema(), false);
	}

	public String messageFullName() {
		return BattleRef.class.getName();
	}

	public String messageName() {
		return BattleRef.class.getSimpleName();
	}

	public Object newMessage() {
		return new BattleRef();
	}

	public Class typeClass() {
		return BattleRef.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
