/*
 * Builds and encodes an eight-field protostuff message, the class serving as its own Schema: two
 * 64-bit ids, five 32-bit values and a nested Detail2, under fields 10 to 80. Callers set values
 * through chained setters that return this, and writeTo then emits each non-null field in number
 * order. mergeFrom reads them back until field 0, merging a repeated Detail2 into the existing
 * one. writeExternal and readExternal send Java serialization through that same pair.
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
 * A dispatch against a fief (SubmitOrderRequest, ExpeditionRequest): the target's position and owner, the way it is paid (mode), the battle type or the target's template, the leading hero and the troops.
 */
public final class ExpeditionReq implements Message, Schema, Externalizable {

	static final ExpeditionReq SCHEMA = new ExpeditionReq();

	public static Schema<ExpeditionReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * targetId and heroId are Long and go on the wire as uint64; the other numbers are Integer and
	 * go as uint32.
	 */
	private Long targetId;
	private Integer ownerId;
	private Integer mode;
	private Integer type;
	private Integer typeId;
	private Long heroId;
	private Integer count;
	private Detail2 detail;

	public ExpeditionReq() {
	}

	/**
	 * Setters store the reference as given, null included, and writeTo leaves a null field out,
	 * which is how a value is cleared.
	 */
	public ExpeditionReq setTargetId(Long value) {
		this.targetId = value;
		return this;
	}

	public ExpeditionReq setOwnerId(Integer value) {
		this.ownerId = value;
		return this;
	}

	public ExpeditionReq setMode(Integer value) {
		this.mode = value;
		return this;
	}

	public ExpeditionReq setType(Integer value) {
		this.type = value;
		return this;
	}

	public ExpeditionReq setTypeId(Integer value) {
		this.typeId = value;
		return this;
	}

	public ExpeditionReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	public ExpeditionReq setCount(Integer value) {
		this.count = value;
		return this;
	}

	public ExpeditionReq setDetail(Detail2 value) {
		this.detail = value;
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
		ExpeditionReq m = (ExpeditionReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt64 returns a Java long, so an unsigned id above Long.MAX_VALUE reads
					// as negative; for example, 2^64 - 1 reads as -1.
					m.targetId = input.readUInt64();
					break;
				case 20:
					m.ownerId = input.readUInt32();
					break;
				case 30:
					m.mode = input.readUInt32();
					break;
				case 40:
					m.type = input.readUInt32();
					break;
				case 50:
					m.typeId = input.readUInt32();
					break;
				case 60:
					m.heroId = input.readUInt64();
					break;
				case 70:
					m.count = input.readUInt32();
					break;
				case 80:
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				default:
					// Any number not matched above goes to handleUnknownField with this schema
					// instead of being stored.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ExpeditionReq m = (ExpeditionReq) message;
		if (m.targetId != null)
			output.writeUInt64(10, m.targetId, false);
		if (m.ownerId != null)
			output.writeUInt32(20, m.ownerId, false);
		if (m.mode != null)
			output.writeUInt32(30, m.mode, false);
		if (m.type != null)
			output.writeUInt32(40, m.type, false);
		if (m.typeId != null)
			output.writeUInt32(50, m.typeId, false);
		if (m.heroId != null)
			output.writeUInt64(60, m.heroId, false);
		if (m.count != null)
			output.writeUInt32(70, m.count, false);
		// The nested Detail2 is written last, through its own schema, as a single non-repeated
		// field.
		if (m.detail != null)
			output.writeObject(80, m.detail, Detail2.getSchema(), false);
	}

	public String messageFullName() {
		return ExpeditionReq.class.getName();
	}

	public String messageName() {
		return ExpeditionReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new ExpeditionReq();
	}

	public Class typeClass() {
		return ExpeditionReq.class;
	}

	/**
	 * The delimited form puts the length first, so readExternal reads exactly this message from a
	 * shared stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
