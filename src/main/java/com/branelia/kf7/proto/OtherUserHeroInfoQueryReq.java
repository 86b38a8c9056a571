/*
 * Encodes a userId (uint32, tag 10) and a repeated list of heroIds (uint64, tag 20) with
 * protostuff, with the class acting as its own schema. Callers set both through chained setters.
 * writeTo writes the user id if it is set, then one tag-20 value per non-null hero id. mergeFrom
 * appends every tag-20 value it meets to the list. The Externalizable hooks reuse this schema for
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
import java.util.ArrayList;
import java.util.List;

public final class OtherUserHeroInfoQueryReq implements Message, Schema, Externalizable {

	static final OtherUserHeroInfoQueryReq SCHEMA = new OtherUserHeroInfoQueryReq();

	public static Schema<OtherUserHeroInfoQueryReq> getSchema() {
		return SCHEMA;
	}

	private Integer userId;
	/**
	 * This is a raw list. writeTo accepts any Number element and converts it with longValue, while
	 * mergeFrom adds Long values.
	 */
	private List heroIds;

	public OtherUserHeroInfoQueryReq() {
	}

	public OtherUserHeroInfoQueryReq setUserId(Integer value) {
		this.userId = value;
		return this;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show in
	 * what writeTo sends. Null clears the field.
	 */
	public OtherUserHeroInfoQueryReq setHeroIds(List value) {
		this.heroIds = value;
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
		OtherUserHeroInfoQueryReq m = (OtherUserHeroInfoQueryReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.userId = input.readUInt32();
					break;
				case 20:
					if (m.heroIds == null)
						m.heroIds = new ArrayList();
					// Each occurrence appends one id, so ids 5 and 7 arriving as two tag-20 fields
					// give the list [5, 7]. Merging again extends the list.
					m.heroIds.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		OtherUserHeroInfoQueryReq m = (OtherUserHeroInfoQueryReq) message;
		if (m.userId != null)
			output.writeUInt32(10, m.userId, false);
		if (m.heroIds != null) {
			for (Object v : m.heroIds) {
				if (v != null)
					output.writeUInt64(20, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return OtherUserHeroInfoQueryReq.class.getName();
	}

	public String messageName() {
		return OtherUserHeroInfoQueryReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new OtherUserHeroInfoQueryReq();
	}

	public Class typeClass() {
		return OtherUserHeroInfoQueryReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
