/*
 * Holds nine optional scalar fields, tagged 10 through 90 in steps of ten, and is its own
 * protostuff schema. The getters turn an unset field into a default (0, an empty string or false),
 * so a reader cannot tell an absent field from one sent with that value. writeTo leaves out unset
 * fields, and mergeFrom fills them back with one switch case per tag. The Externalizable methods
 * reuse the same schema for Java serialization.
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

public final class NamedInfoMsg implements Message, Schema, Externalizable {

	static final NamedInfoMsg SCHEMA = new NamedInfoMsg();

	public static Schema<NamedInfoMsg> getSchema() {
		return SCHEMA;
	}

	/**
	 * Each field stays null until mergeFrom sets it. The class has no setters, so values arrive
	 * only by decoding, directly or through readExternal.
	 */
	private Integer id;
	private String name;
	private Integer type;
	private Integer level;
	private Integer score;
	private Integer rank;
	private String name2;
	private Integer count;
	private Boolean enabled;

	public NamedInfoMsg() {
	}

	public Integer getId() {
		return id == null ? 0 : id;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public Integer getType() {
		return type == null ? 0 : type;
	}

	public Integer getLevel() {
		return level == null ? 0 : level;
	}

	public Integer getScore() {
		return score == null ? 0 : score;
	}

	public Integer getRank() {
		return rank == null ? 0 : rank;
	}

	public String getName2() {
		return name2 == null ? "" : name2;
	}

	public Integer getCount() {
		return count == null ? 0 : count;
	}

	public Boolean getEnabled() {
		// An unset flag reads as false, the same as an explicit false.
		return enabled == null ? false : enabled;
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
		NamedInfoMsg m = (NamedInfoMsg) message;
		// Reads tag after tag until 0 ends the message. A tag outside 10, 20, … 90 goes to
		// handleUnknownField, and a repeated tag keeps only its last value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.id = input.readUInt32();
					break;
				case 20:
					m.name = input.readString();
					break;
				case 30:
					m.type = input.readUInt32();
					break;
				case 40:
					m.level = input.readUInt32();
					break;
				case 50:
					m.score = input.readUInt32();
					break;
				case 60:
					m.rank = input.readUInt32();
					break;
				case 70:
					m.name2 = input.readString();
					break;
				case 80:
					m.count = input.readUInt32();
					break;
				case 90:
					// Tag 90 is the only boolean field. It is read here and written in writeTo
					// with the bool wire type.
					m.enabled = input.readBool();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		NamedInfoMsg m = (NamedInfoMsg) message;
		// Each set field is written once, in ascending tag order. A field holding 0 or "" is still
		// written because only null is skipped.
		if (m.id != null)
			output.writeUInt32(10, m.id, false);
		if (m.name != null)
			output.writeString(20, m.name, false);
		if (m.type != null)
			output.writeUInt32(30, m.type, false);
		if (m.level != null)
			output.writeUInt32(40, m.level, false);
		if (m.score != null)
			output.writeUInt32(50, m.score, false);
		if (m.rank != null)
			output.writeUInt32(60, m.rank, false);
		if (m.name2 != null)
			output.writeString(70, m.name2, false);
		if (m.count != null)
			output.writeUInt32(80, m.count, false);
		if (m.enabled != null)
			output.writeBool(90, m.enabled, false);
	}

	public String messageFullName() {
		return NamedInfoMsg.class.getName();
	}

	public String messageName() {
		return NamedInfoMsg.class.getSimpleName();
	}

	public Object newMessage() {
		return new NamedInfoMsg();
	}

	public Class typeClass() {
		return NamedInfoMsg.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
