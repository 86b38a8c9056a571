/*
 * Holds only an optional Header2 under field 10 and implements protostuff's Schema itself, with
 * SCHEMA as the shared instance handed out by cachedSchema. Reads go through mergeFrom and writes
 * through writeTo. readExternal and writeExternal reuse both for Java serialization in delimited
 * graph form.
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

public final class HeaderNotify implements Message, Schema, Externalizable {

	static final HeaderNotify SCHEMA = new HeaderNotify();

	/**
	 * 仅包含报文头。
	 */
	private Header2 header;
	/**
	 * 仅包含报文头。
	 */
	public final Header2 getHeader() {
		// Without a header, this returns a new empty Header2 on each call, detached from the
		// message.
		return header == null ? new Header2() : header;
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String getFieldName(int number) {
		return Integer.toString(number);
	}

	@Override
	public final int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	@Override
	public final boolean isInitialized(Object message) {
		// No field is required, so every instance counts as initialized, even an empty one.
		return true;
	}

	@Override
	public final void mergeFrom(Input input, Object message) throws IOException {
		final HeaderNotify _proto = (HeaderNotify) message;
		// Each pass reads the next field number, and 0 signals the end of the message and returns.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return HeaderNotify.class.getName();
	}

	@Override
	public final String messageName() {
		return HeaderNotify.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new HeaderNotify();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<HeaderNotify> typeClass() {
		return HeaderNotify.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final HeaderNotify _proto = (HeaderNotify) message;
		// An unset header writes nothing, so an empty HeaderNotify serializes to zero fields and
		// reads back with its header still null.
		if (_proto.header != null) {
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
	}
}
