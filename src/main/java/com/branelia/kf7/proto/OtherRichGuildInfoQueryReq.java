/*
 * Carries a single optional guildId as uint32 under tag 10 and implements its own protostuff
 * schema. A caller sets the id with the chaining setter, and writeTo then encodes it if it is
 * present. mergeFrom walks the tags until the 0 terminator, storing tag 10 and skipping the
 * others. readExternal and writeExternal wrap the same logic for Java serialization.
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

public final class OtherRichGuildInfoQueryReq implements Message, Schema, Externalizable {

	static final OtherRichGuildInfoQueryReq SCHEMA = new OtherRichGuildInfoQueryReq();

	public static Schema<OtherRichGuildInfoQueryReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Null means unset, and an unset id is left out of the output. The class has no getter, so the
	 * value is read back only through serialization.
	 */
	private Integer guildId;

	public OtherRichGuildInfoQueryReq() {
	}

	public OtherRichGuildInfoQueryReq setGuildId(Integer value) {
		this.guildId = value;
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
		OtherRichGuildInfoQueryReq m = (OtherRichGuildInfoQueryReq) message;
		// The loop stops on tag 0. A repeated tag 10 overwrites the earlier id.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.guildId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		OtherRichGuildInfoQueryReq m = (OtherRichGuildInfoQueryReq) message;
		if (m.guildId != null)
			output.writeUInt32(10, m.guildId, false);
	}

	public String messageFullName() {
		return OtherRichGuildInfoQueryReq.class.getName();
	}

	public String messageName() {
		return OtherRichGuildInfoQueryReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new OtherRichGuildInfoQueryReq();
	}

	public Class typeClass() {
		return OtherRichGuildInfoQueryReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Merges into this instance, so decoding depends on the public no-argument constructor that
	 * Externalizable requires.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
