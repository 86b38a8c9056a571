/*
 * Gives the wire form of a message with a single optional Header2 at field 10. The class is both
 * the message and its protostuff Schema, so SCHEMA reads into and writes from whichever
 * HeaderReply it is given. mergeFrom and writeTo do the field work, and the Externalizable pair
 * wraps them in GraphIOUtil's length-delimited format.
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

public final class HeaderReply implements Message, Schema, Externalizable {

	static final HeaderReply SCHEMA = new HeaderReply();

	/**
	 * 仅包含报文头。
	 */
	private Header2 header;
	/**
	 * 仅包含报文头。
	 */
	public final Header2 getHeader() {
		// An absent header gives a fresh Header2 that is not stored back, so changes to it are
		// lost.
		return header == null ? new Header2() : header;
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String getFieldName(int number) {
		// Names mirror numbers, so field 10 is named "10".
		return Integer.toString(number);
	}

	@Override
	public final int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	@Override
	public final boolean isInitialized(Object message) {
		return true;
	}

	@Override
	public final void mergeFrom(Input input, Object message) throws IOException {
		final HeaderReply _proto = (HeaderReply) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// mergeObject gets the current header, so a second field 10 on the wire merges
					// into the first instead of replacing it.
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return HeaderReply.class.getName();
	}

	@Override
	public final String messageName() {
		return HeaderReply.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new HeaderReply();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		// Passing this as both message and schema fills the instance being deserialized.
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<HeaderReply> typeClass() {
		return HeaderReply.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final HeaderReply _proto = (HeaderReply) message;
		if (_proto.header != null) {
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
	}
}
