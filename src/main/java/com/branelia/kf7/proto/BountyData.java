/*
 * Describes a bounty as five fields: a 64-bit id (10), a string name (20) and three 32-bit values
 * (30 to 50). It is its own protostuff schema through SCHEMA. Fields are filled either by the
 * chaining setters or by mergeFrom, which reads until field number 0, keeps the last value per
 * field and skips unknown numbers. writeTo writes only the non-null fields, in ascending order.
 * The Externalizable methods send Java serialization through the same schema by GraphIOUtil.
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

public final class BountyData implements Message, Schema, Externalizable {

	/**
	 * A single shared schema returned by getSchema and cachedSchema; bounty data lives in
	 * instances from the constructor or newMessage.
	 */
	static final BountyData SCHEMA = new BountyData();

	public static Schema<BountyData> getSchema() {
		return SCHEMA;
	}

	private Long id;
	private String nickName;
	private Integer endTime;
	private Integer cityId;
	private Integer targetId;

	public BountyData() {
	}

	public Long getId() {
		// An absent id reads as 0L, the same as a real id of 0.
		return id == null ? 0L : id;
	}

	/**
	 * Setters return this for chaining; null clears the field, so writeTo leaves it out.
	 */
	public BountyData setId(Long id) {
		this.id = id;
		return this;
	}

	/** The wanted player's name. */
	public String getNickName() {
		// Null becomes the empty string, so an unset name and an empty one look alike.
		return nickName == null ? "" : nickName;
	}

	public BountyData setNickName(String nickName) {
		this.nickName = nickName;
		return this;
	}

	/** When the bounty ends, in server seconds. */
	public Integer getEndTime() {
		// Decoded as uint32 into an Integer, so a seconds value of 2^31 or more reads back
		// negative.
		return endTime == null ? 0 : endTime;
	}

	public BountyData setEndTime(Integer endTime) {
		this.endTime = endTime;
		return this;
	}

	/** The city of the player who is hunted. */
	public Integer getCityId() {
		return cityId == null ? 0 : cityId;
	}

	public BountyData setCityId(Integer cityId) {
		this.cityId = cityId;
		return this;
	}

	/** The player the bounty is set on. */
	public Integer getTargetId() {
		return targetId == null ? 0 : targetId;
	}

	public BountyData setTargetId(Integer targetId) {
		this.targetId = targetId;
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
		BountyData m = (BountyData) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// A uint64 above Long.MAX_VALUE is stored as a negative long.
					m.id = input.readUInt64();
					break;
				case 20:
					// A later field-20 occurrence replaces the name rather than appending to it.
					m.nickName = input.readString();
					break;
				case 30:
					m.endTime = input.readUInt32();
					break;
				case 40:
					m.cityId = input.readUInt32();
					break;
				case 50:
					m.targetId = input.readUInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BountyData m = (BountyData) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.nickName != null)
			output.writeString(20, m.nickName, false);
		if (m.endTime != null)
			output.writeUInt32(30, m.endTime, false);
		if (m.cityId != null)
			output.writeUInt32(40, m.cityId, false);
		if (m.targetId != null)
			output.writeUInt32(50, m.targetId, false);
	}

	public String messageFullName() {
		return BountyData.class.getName();
	}

	public String messageName() {
		return BountyData.class.getSimpleName();
	}

	public Object newMessage() {
		return new BountyData();
	}

	public Class typeClass() {
		return BountyData.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
