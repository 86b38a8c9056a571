/*
 * Encodes a request made of an enum rank plus three unsigned 32-bit numbers, under tags 10 to 40,
 * for the protostuff wire format. The same class acts as message and as schema, with SCHEMA
 * running the reads and writes on the instance given to it. Values are set through chained
 * setters. The class offers no getters, so its private fields are read back only by writeTo.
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

public final class UpgradeReq implements Message, Schema, Externalizable {

	static final UpgradeReq SCHEMA = new UpgradeReq();

	public static Schema<UpgradeReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Stored as the enum constant; on the wire it travels as the constant's number.
	 */
	private HonorRank rank;
	private Integer progress;
	private Integer pageSize;
	private Integer num;

	public UpgradeReq() {
	}

	public UpgradeReq setRank(HonorRank value) {
		this.rank = value;
		return this;
	}

	public UpgradeReq setProgress(Integer value) {
		this.progress = value;
		return this;
	}

	public UpgradeReq setPageSize(Integer value) {
		this.pageSize = value;
		return this;
	}

	public UpgradeReq setNum(Integer value) {
		this.num = value;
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
		UpgradeReq m = (UpgradeReq) message;
		// Loops until tag 0 ends the message. Tags other than 10 to 40 go to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// readEnum yields the raw number, which HonorRank.fromNumber turns back into a
					// constant.
					m.rank = HonorRank.fromNumber(input.readEnum());
					break;
				case 20:
					m.progress = input.readUInt32();
					break;
				case 30:
					m.pageSize = input.readUInt32();
					break;
				case 40:
					m.num = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		UpgradeReq m = (UpgradeReq) message;
		if (m.rank != null)
			output.writeEnum(10, ((HonorRank) m.rank).getNumber(), false);
		if (m.progress != null)
			output.writeUInt32(20, m.progress, false);
		if (m.pageSize != null)
			output.writeUInt32(30, m.pageSize, false);
		if (m.num != null)
			output.writeUInt32(40, m.num, false);
	}

	public String messageFullName() {
		return UpgradeReq.class.getName();
	}

	public String messageName() {
		return UpgradeReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new UpgradeReq();
	}

	public Class typeClass() {
		return UpgradeReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
