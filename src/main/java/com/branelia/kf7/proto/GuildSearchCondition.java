/*
 * Holds two optional unsigned 32-bit values, type under field 10 and value under field 20, and is
 * its own protostuff schema. writeTo sends only the set ones, and mergeFrom reads them until field
 * 0.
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
 * One condition of a guild search: its kind (a GuildSearchType number) and the value it matches,
 * e.g. kind GUILD_SEARCH_GUILD with a country id lists that country's guilds.
 */
public final class GuildSearchCondition implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance, returned by getSchema and cachedSchema.
	 */
	static final GuildSearchCondition SCHEMA = new GuildSearchCondition();

	public static Schema<GuildSearchCondition> getSchema() {
		return SCHEMA;
	}

	private Integer type;
	private Integer value;

	public GuildSearchCondition() {
	}

	/**
	 * setType takes a boxed Integer, so null clears the type and writeTo then leaves field 10 out.
	 */
	public GuildSearchCondition setType(Integer value) {
		this.type = value;
		return this;
	}

	/**
	 * setValue takes a primitive int, so it always leaves value set; this method cannot clear it
	 * once it is set.
	 */
	public GuildSearchCondition setValue(int value) {
		this.value = Integer.valueOf(value);
		return this;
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
		GuildSearchCondition m = (GuildSearchCondition) message;
		// Reads until field 0; a second field-20 entry replaces the first value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.type = input.readUInt32();
					break;
				case 20:
					m.value = input.readUInt32();
					break;
				default:
					// Other numbers go to the Input's unknown-field handling and are not stored.
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Written in field order, each as a single non-repeated value; a condition with only value set
	 * writes field 20 alone.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		GuildSearchCondition m = (GuildSearchCondition) message;
		if (m.type != null)
			output.writeUInt32(10, m.type, false);
		if (m.value != null)
			output.writeUInt32(20, m.value, false);
	}

	public String messageFullName() {
		return GuildSearchCondition.class.getName();
	}

	public String messageName() {
		return GuildSearchCondition.class.getSimpleName();
	}

	public Object newMessage() {
		return new GuildSearchCondition();
	}

	public Class typeClass() {
		return GuildSearchCondition.class;
	}

	/**
	 * Java serialization runs through writeTo and mergeFrom, framed with a length.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
