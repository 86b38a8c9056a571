/*
 * Wraps a Header2 (field 10) and an Avatar (field 20), both nested messages encoded by their own
 * schemas, in a protostuff message that is its own schema through the shared SCHEMA instance. The
 * fields are filled only through mergeFrom, which merges nested data into what is already present.
 * writeTo writes each non-null part, and the Externalizable methods use the same pair.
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

public final class HeroRuneSkillDestroyResp implements Message, Schema, Externalizable {

	static final HeroRuneSkillDestroyResp SCHEMA = new HeroRuneSkillDestroyResp();

	public static Schema<HeroRuneSkillDestroyResp> getSchema() {
		return SCHEMA;
	}

	private Header2 header;
	private Avatar body;

	public HeroRuneSkillDestroyResp() {
	}

	public Header2 getHeader() {
		return header == null ? new Header2() : header;
	}

	/**
	 * The fallback Avatar is created fresh on each call and never stored, so two calls on an empty
	 * response return different objects.
	 */
	public Avatar getBody() {
		return body == null ? new Avatar() : body;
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
		HeroRuneSkillDestroyResp m = (HeroRuneSkillDestroyResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.header = (Header2) input.mergeObject(m.header, Header2.getSchema());
					break;
				case 20:
					// A second field 20 in the same input merges into the Avatar from the first
					// rather than replacing it.
					m.body = (Avatar) input.mergeObject(m.body, Avatar.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRuneSkillDestroyResp m = (HeroRuneSkillDestroyResp) message;
		if (m.header != null)
			output.writeObject(10, m.header, Header2.getSchema(), false);
		// Each part is written with its own schema; the false flag marks it as a single field, not
		// a repeated one.
		if (m.body != null)
			output.writeObject(20, m.body, Avatar.getSchema(), false);
	}

	public String messageFullName() {
		return HeroRuneSkillDestroyResp.class.getName();
	}

	public String messageName() {
		return HeroRuneSkillDestroyResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRuneSkillDestroyResp();
	}

	public Class typeClass() {
		return HeroRuneSkillDestroyResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
