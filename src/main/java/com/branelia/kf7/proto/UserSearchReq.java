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

/**
 * A player search page: attributes are Entry (type, value) and texts are Link (type, text).
 */
public final class UserSearchReq implements Message, Schema, Externalizable {

	static final UserSearchReq SCHEMA = new UserSearchReq();

	public static Schema<UserSearchReq> getSchema() {
		return SCHEMA;
	}

	private Integer progress;
	private Integer pageSize;
	private List attributes;
	private List texts;

	public UserSearchReq() {
	}

	public UserSearchReq setProgress(Integer value) {
		this.progress = value;
		return this;
	}

	public UserSearchReq setPageSize(Integer value) {
		this.pageSize = value;
		return this;
	}

	public UserSearchReq setAttributes(List value) {
		this.attributes = value;
		return this;
	}

	public UserSearchReq setTexts(List value) {
		this.texts = value;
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
		UserSearchReq m = (UserSearchReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.progress = input.readUInt32();
					break;
				case 20:
					m.pageSize = input.readUInt32();
					break;
				case 30:
					if (m.attributes == null)
						m.attributes = new ArrayList();
					m.attributes.add(input.mergeObject(null, Entry.getSchema()));
					break;
				case 40:
					if (m.texts == null)
						m.texts = new ArrayList();
					m.texts.add(input.mergeObject(null, Link.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		UserSearchReq m = (UserSearchReq) message;
		if (m.progress != null)
			output.writeUInt32(10, m.progress, false);
		if (m.pageSize != null)
			output.writeUInt32(20, m.pageSize, false);
		if (m.attributes != null) {
			for (Object v : m.attributes) {
				if (v != null)
					output.writeObject(30, v, Entry.getSchema(), true);
			}
		}
		if (m.texts != null) {
			for (Object v : m.texts) {
				if (v != null)
					output.writeObject(40, v, Link.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return UserSearchReq.class.getName();
	}

	public String messageName() {
		return UserSearchReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new UserSearchReq();
	}

	public Class typeClass() {
		return UserSearchReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
