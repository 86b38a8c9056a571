/*
 * Carries two optional unsigned 32-bit values, progress as field 10 and pageSize as field 20, in a
 * protostuff message that is its own schema through the shared SCHEMA instance. mergeFrom decodes
 * from an Input, writeTo encodes to an Output, and writeExternal and readExternal reuse them for
 * Java serialization.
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

public final class HeroRankInfoReq implements Message, Schema, Externalizable {

	static final HeroRankInfoReq SCHEMA = new HeroRankInfoReq();

	public static Schema<HeroRankInfoReq> getSchema() {
		return SCHEMA;
	}

	private Integer progress;
	private Integer pageSize;

	public HeroRankInfoReq() {
	}

	public HeroRankInfoReq setProgress(Integer value) {
		this.progress = value;
		return this;
	}

	public HeroRankInfoReq setPageSize(Integer value) {
		this.pageSize = value;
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
	 * Always true: neither field is required, so a message with both fields null counts as
	 * complete.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		HeroRankInfoReq m = (HeroRankInfoReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readUInt32 returns a Java int, so a wire value above Integer.MAX_VALUE
					// arrives here as a negative Integer.
					m.progress = input.readUInt32();
					break;
				case 20:
					m.pageSize = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRankInfoReq m = (HeroRankInfoReq) message;
		// Null fields are skipped rather than written as 0, so an empty message encodes to no
		// fields at all and decodes back to two nulls.
		if (m.progress != null)
			output.writeUInt32(10, m.progress, false);
		if (m.pageSize != null)
			output.writeUInt32(20, m.pageSize, false);
	}

	public String messageFullName() {
		return HeroRankInfoReq.class.getName();
	}

	public String messageName() {
		return HeroRankInfoReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRankInfoReq();
	}

	public Class typeClass() {
		return HeroRankInfoReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
