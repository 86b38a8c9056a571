/*
 * Encodes a reward request as a protostuff message that is also its own schema, so the shared
 * SCHEMA instance both writes and reads any RewardReq passed to it. The setters chain, and writeTo
 * emits only the fields that are set. mergeFrom loops over the incoming field numbers until the
 * end marker, and Java serialization runs through the same two methods via GraphIOUtil.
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
import java.util.ArrayList;
import java.util.List;

public final class RewardReq implements Message, Schema, Externalizable {

	/**
	 * Serves as the schema for every RewardReq; writeTo and mergeFrom act on the message argument,
	 * not on this instance's own fields.
	 */
	static final RewardReq SCHEMA = new RewardReq();

	public static Schema<RewardReq> getSchema() {
		return SCHEMA;
	}

	private Long rewardId;
	private Integer order;
	/**
	 * Raw list; writeTo needs each non-null element to be a Number, and mergeFrom fills it with
	 * Long values.
	 */
	private List items;
	private Long optime;

	public RewardReq() {
	}

	public RewardReq setRewardId(Long value) {
		this.rewardId = value;
		return this;
	}

	public RewardReq setOrder(Integer value) {
		this.order = value;
		return this;
	}

	public RewardReq setItems(List value) {
		this.items = value;
		return this;
	}

	public RewardReq setOptime(Long value) {
		this.optime = value;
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
		RewardReq m = (RewardReq) message;
		// readFieldNumber returns 0 once the message ends, which is how the loop exits. A scalar
		// field seen twice keeps its last value, while field 30 appends.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.rewardId = input.readUInt64();
					break;
				case 20:
					m.order = input.readUInt32();
					break;
				case 30:
					// The list is created on the first item, so a message with no field 30 keeps
					// items null rather than empty.
					if (m.items == null)
						m.items = new ArrayList();
					m.items.add(input.readUInt64());
					break;
				case 40:
					m.optime = input.readUInt64();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		RewardReq m = (RewardReq) message;
		if (m.rewardId != null)
			output.writeUInt64(10, m.rewardId, false);
		if (m.order != null)
			output.writeUInt32(20, m.order, false);
		if (m.items != null) {
			// Each element becomes its own field-30 entry; for example, items [5, null, 7] writes
			// two entries and reads back as [5, 7].
			for (Object v : m.items) {
				if (v != null)
					output.writeUInt64(30, ((Number) v).longValue(), true);
			}
		}
		if (m.optime != null)
			output.writeUInt64(40, m.optime, false);
	}

	public String messageFullName() {
		return RewardReq.class.getName();
	}

	public String messageName() {
		return RewardReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new RewardReq();
	}

	public Class typeClass() {
		return RewardReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
