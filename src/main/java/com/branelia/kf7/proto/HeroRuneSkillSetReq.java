/*
 * Encodes a 64-bit hero id as field 10 and two unsigned 32-bit values, craftId and defineId, as
 * fields 20 and 30 of a protostuff message that is its own schema through the shared SCHEMA
 * instance. mergeFrom reads from an Input, writeTo writes the non-null fields, and GraphIOUtil
 * runs Java serialization through both.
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
 * The body of a rune skill set request: the hero, the rune slot and the rune define to set in it.
 */
public final class HeroRuneSkillSetReq implements Message, Schema, Externalizable {

	static final HeroRuneSkillSetReq SCHEMA = new HeroRuneSkillSetReq();

	public static Schema<HeroRuneSkillSetReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private Integer craftId;
	private Integer defineId;

	public HeroRuneSkillSetReq() {
	}

	public HeroRuneSkillSetReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public HeroRuneSkillSetReq setCraftId(Integer value) {
		this.craftId = value;
		return this;
	}

	/**
	 * Sent as field 30, after the other two; if it is left null it is not written at all.
	 */
	public HeroRuneSkillSetReq setDefineId(Integer value) {
		this.defineId = value;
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

	/**
	 * Returns true unconditionally, so a request lacking heroId, craftId or defineId is still
	 * accepted as complete.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		HeroRuneSkillSetReq m = (HeroRuneSkillSetReq) message;
		// Starts from whatever the message already holds: a tag 20 overwrites craftId, tags
		// missing from the input leave their fields unchanged, and tag 0 ends the loop.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					m.craftId = input.readUInt32();
					break;
				case 30:
					// readUInt32 yields a Java int, so a wire value past Integer.MAX_VALUE lands
					// here as a negative Integer.
					m.defineId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRuneSkillSetReq m = (HeroRuneSkillSetReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.craftId != null)
			output.writeUInt32(20, m.craftId, false);
		if (m.defineId != null)
			output.writeUInt32(30, m.defineId, false);
	}

	public String messageFullName() {
		return HeroRuneSkillSetReq.class.getName();
	}

	public String messageName() {
		return HeroRuneSkillSetReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRuneSkillSetReq();
	}

	public Class typeClass() {
		return HeroRuneSkillSetReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
