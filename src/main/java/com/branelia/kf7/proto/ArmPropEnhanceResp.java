/*
 * Decodes and encodes the enhancement reply as a protostuff message that is its own schema: a
 * nested Header2 under field 10 and two uint32 values under fields 20 and 30. When no reward was
 * read, getReward returns a fresh Header2 that is not stored, so changes to it are lost. The two
 * int getters give 0 when unset.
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
 * The reply to an enhancement of a prop of a kind of soldier: what it cost (reward, tag 10) and
 * the prop after it, its level (tag 20) and the points reached in that level (tag 30).
 */
public final class ArmPropEnhanceResp implements Message, Schema, Externalizable {
	static final ArmPropEnhanceResp SCHEMA = new ArmPropEnhanceResp();

	public static Schema<ArmPropEnhanceResp> getSchema() {
		return SCHEMA;
	}

	private Header2 reward;
	private Integer level;
	private Integer value;

	public ArmPropEnhanceResp() {
	}

	public Header2 getReward() {
		return reward == null ? new Header2() : reward;
	}

	public int getLevel() {
		return level == null ? 0 : level.intValue();
	}

	public int getValue() {
		return value == null ? 0 : value.intValue();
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
		ArmPropEnhanceResp m = (ArmPropEnhanceResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// A second field 10 merges into the Header2 already held instead of replacing
					// it.
					m.reward = (Header2) input.mergeObject(m.reward, Header2.getSchema());
					break;
				case 20:
					// If the field repeats, the last level read wins.
					m.level = Integer.valueOf(input.readUInt32());
					break;
				case 30:
					m.value = Integer.valueOf(input.readUInt32());
					break;
				default:
					// Any other number is skipped; the loop ends on field number 0.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ArmPropEnhanceResp m = (ArmPropEnhanceResp) message;
		// Only set fields are written; level and value are unboxed and sent as unsigned 32-bit
		// varints.
		if (m.reward != null)
			output.writeObject(10, m.reward, Header2.getSchema(), false);
		if (m.level != null)
			output.writeUInt32(20, m.level.intValue(), false);
		if (m.value != null)
			output.writeUInt32(30, m.value.intValue(), false);
	}

	public String messageFullName() {
		return ArmPropEnhanceResp.class.getName();
	}

	public String messageName() {
		return ArmPropEnhanceResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ArmPropEnhanceResp();
	}

	public Class typeClass() {
		return ArmPropEnhanceResp.class;
	}

	/**
	 * Java serialization reads and writes the same length-delimited block through GraphIOUtil,
	 * with this object as its own schema.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
