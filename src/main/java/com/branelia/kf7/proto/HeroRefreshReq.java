/*
 * Carries a hero id and a slot id, both unsigned 32-bit, as fields 10 and 20 of a protostuff
 * message that is its own schema through the shared SCHEMA instance. mergeFrom reads them from an
 * Input, writeTo writes whichever are non-null, and the Externalizable methods wrap the same pair.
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

public final class HeroRefreshReq implements Message, Schema, Externalizable {

	static final HeroRefreshReq SCHEMA = new HeroRefreshReq();

	public static Schema<HeroRefreshReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Read and written as unsigned 32-bit, so only ids up to Integer.MAX_VALUE come back as
	 * positive values.
	 */
	private Integer heroId;
	private Integer slotId;

	public HeroRefreshReq() {
	}

	public HeroRefreshReq setHeroId(Integer value) {
		this.heroId = value;
		return this;
	}

	public HeroRefreshReq setSlotId(Integer value) {
		this.slotId = value;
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
		HeroRefreshReq m = (HeroRefreshReq) message;
		// Each pass reads one tag; a repeated tag overwrites the earlier value, and tag 0 ends the
		// loop and returns.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt32();
					break;
				case 20:
					m.slotId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRefreshReq m = (HeroRefreshReq) message;
		if (m.heroId != null)
			output.writeUInt32(10, m.heroId, false);
		if (m.slotId != null)
			output.writeUInt32(20, m.slotId, false);
	}

	public String messageFullName() {
		return HeroRefreshReq.class.getName();
	}

	public String messageName() {
		return HeroRefreshReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRefreshReq();
	}

	public Class typeClass() {
		return HeroRefreshReq.class;
	}

	/**
	 * Writes a length-delimited encoding with this object as both message and schema, which is the
	 * form readExternal expects back.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
