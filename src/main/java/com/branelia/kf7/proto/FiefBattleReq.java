/*
 * Carries a request of seven optional fields (six unsigned numbers and one nested Detail2) and is
 * also its own protostuff schema. Callers fill it through the chaining setters. writeTo emits only
 * the fields that are set, under numbers 10 through 70, and mergeFrom reads them back until the
 * input reports field 0. The static SCHEMA instance is what getSchema and cachedSchema hand out,
 * and the Externalizable methods send Java serialization through the same writeTo and mergeFrom.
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

public final class FiefBattleReq implements Message, Schema, Externalizable {

	/**
	 * The schema methods act on the message argument, not on this instance's own fields, so one
	 * instance can serve every message.
	 */
	static final FiefBattleReq SCHEMA = new FiefBattleReq();

	public static Schema<FiefBattleReq> getSchema() {
		return SCHEMA;
	}

	/**
	 * Every field is boxed so that null can mean unset; writeTo skips nulls, so an unset field is
	 * absent from the output rather than sent as 0.
	 */
	private Integer fiefId;
	private Integer armyId;
	private Integer slotId;
	private Long keyId;
	private Detail2 detail;
	private Integer type;
	private Integer flag;

	public FiefBattleReq() {
	}

	/**
	 * Setters return this so calls chain, e.g. new FiefBattleReq().setFiefId(3).setArmyId(1);
	 * passing null clears a field so it is no longer written.
	 */
	public FiefBattleReq setFiefId(Integer value) {
		this.fiefId = value;
		return this;
	}

	public FiefBattleReq setArmyId(Integer value) {
		this.armyId = value;
		return this;
	}

	public FiefBattleReq setSlotId(Integer value) {
		this.slotId = value;
		return this;
	}

	public FiefBattleReq setKeyId(Long value) {
		this.keyId = value;
		return this;
	}

	public FiefBattleReq setDetail(Detail2 value) {
		this.detail = value;
		return this;
	}

	public FiefBattleReq setType(Integer value) {
		this.type = value;
		return this;
	}

	public FiefBattleReq setFlag(Integer value) {
		this.flag = value;
		return this;
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	/**
	 * Field names are just the decimal numbers: 50 maps to "50" and back. getFieldNumber throws
	 * NumberFormatException for a name that is not an integer.
	 */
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
		FiefBattleReq m = (FiefBattleReq) message;
		// Reads field numbers until readFieldNumber returns 0, which ends the message. A number
		// seen twice keeps the later value, except detail, which merges into the object already
		// there.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.fiefId = input.readUInt32();
					break;
				case 20:
					m.armyId = input.readUInt32();
					break;
				case 30:
					m.slotId = input.readUInt32();
					break;
				case 40:
					// Field 40 is the only 64-bit one. The others read as unsigned 32-bit, where a
					// wire value above Integer.MAX_VALUE lands as a negative int.
					m.keyId = input.readUInt64();
					break;
				case 50:
					m.detail = (Detail2) input.mergeObject(m.detail, Detail2.getSchema());
					break;
				case 60:
					m.type = input.readUInt32();
					break;
				case 70:
					m.flag = input.readUInt32();
					break;
				default:
					// Unknown numbers are handed to the Input rather than stored, so writeTo will
					// not send them back out.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		FiefBattleReq m = (FiefBattleReq) message;
		// Fields are written in ascending number order; the false flag marks each as a single,
		// non-repeated value.
		if (m.fiefId != null)
			output.writeUInt32(10, m.fiefId, false);
		if (m.armyId != null)
			output.writeUInt32(20, m.armyId, false);
		if (m.slotId != null)
			output.writeUInt32(30, m.slotId, false);
		if (m.keyId != null)
			output.writeUInt64(40, m.keyId, false);
		if (m.detail != null)
			output.writeObject(50, m.detail, Detail2.getSchema(), false);
		if (m.type != null)
			output.writeUInt32(60, m.type, false);
		if (m.flag != null)
			output.writeUInt32(70, m.flag, false);
	}

	public String messageFullName() {
		return FiefBattleReq.class.getName();
	}

	public String messageName() {
		return FiefBattleReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new FiefBattleReq();
	}

	public Class typeClass() {
		return FiefBattleReq.class;
	}

	/**
	 * Wraps the writeTo output in a length-delimited frame so readExternal knows where this
	 * message stops in the object stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
