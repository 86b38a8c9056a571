/*
 * Serializes a message made of one optional Header2 at field 10, with the class serving as its own
 * protostuff Schema via the shared SCHEMA. Reading runs mergeFrom up to the end marker, and
 * writing runs writeTo. Java serialization goes through GraphIOUtil's delimited calls, which use
 * the same two methods.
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

public final class HeaderRequest implements Message, Schema, Externalizable {

	static final HeaderRequest SCHEMA = new HeaderRequest();

	/**
	 * 仅包含报文头。
	 */
	private Header2 header;
	/**
	 * 仅包含报文头。
	 */
	public final Header2 getHeader() {
		// If no header was read, a new empty Header2 is returned and not kept.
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
		// This is the inverse of getFieldName, and a name that is not a decimal number throws
		// NumberFormatException.
		return Integer.parseInt(name);
	}

	@Override
	public final boolean isInitialized(Object message) {
		return true;
	}

	@Override
	public final void mergeFrom(Input input, Object message) throws IOException {
		final HeaderRequest _proto = (HeaderRequest) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				default:
					// Any field number other than 10 is passed to the Input to deal with, so
					// unexpected fields do not stop the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return HeaderRequest.class.getName();
	}

	@Override
	public final String messageName() {
		return HeaderRequest.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new HeaderRequest();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<HeaderRequest> typeClass() {
		return HeaderRequest.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final HeaderRequest _proto = (HeaderRequest) message;
		if (_proto.header != null) {
            // The false argument marks the header as a single, non-repeated field.
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
	}
}
