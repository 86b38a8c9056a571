/*
 * Holds two lists of unsigned 64-bit values and serves as its own protostuff schema, with the
 * shared SCHEMA instance used for every message. mergeFrom appends one Long per tag-10 or tag-20
 * entry until readFieldNumber returns 0, creating each list on its first element, and writeTo
 * emits the non-null elements back under the same tags.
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

public final class ConfigLoadResp implements Message, Schema, Externalizable {

	static final ConfigLoadResp SCHEMA = new ConfigLoadResp();

	public static Schema<ConfigLoadResp> getSchema() {
		return SCHEMA;
	}

	private List ranks;
	private List extraRanks;

	public ConfigLoadResp() {
	}

	/**
	 * When nothing was read, returns a new empty list that is not stored, so adding to it leaves
	 * the message unchanged; otherwise returns the live field.
	 */
	public List getRanks() {
		return ranks == null ? new ArrayList() : ranks;
	}

	public List getExtraRanks() {
		return extraRanks == null ? new ArrayList() : extraRanks;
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
		ConfigLoadResp m = (ConfigLoadResp) message;
		// An empty stream leaves both fields null, which the getters hide behind empty lists.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					if (m.ranks == null)
						m.ranks = new ArrayList();
					m.ranks.add(input.readUInt64());
					break;
				case 20:
					if (m.extraRanks == null)
						m.extraRanks = new ArrayList();
					m.extraRanks.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ConfigLoadResp m = (ConfigLoadResp) message;
		if (m.ranks != null) {
			for (Object v : m.ranks) {
				// The true flag marks the field as repeated, which protostuff passes to the output
				// format, for example to group the values into one array in JSON.
				if (v != null)
					output.writeUInt64(10, ((Number) v).longValue(), true);
			}
		}
		if (m.extraRanks != null) {
			for (Object v : m.extraRanks) {
				if (v != null)
					output.writeUInt64(20, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return ConfigLoadResp.class.getName();
	}

	public String messageName() {
		return ConfigLoadResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ConfigLoadResp();
	}

	public Class typeClass() {
		return ConfigLoadResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
