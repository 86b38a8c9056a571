/*
 * Pairs an optional Header2 under field 10 with an optional Body under field 20, and serves as its
 * own protostuff Schema, so SCHEMA is the shared instance that reads and writes any Envelope2
 * passed to it. mergeFrom fills fields from an Input, and writeTo emits only the non-null ones.
 * readExternal and writeExternal route Java serialization through those same two methods, using a
 * length-delimited graph.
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

public final class Envelope2 implements Message, Schema, Externalizable {

	static final Envelope2 SCHEMA = new Envelope2();

	/**
	 * 报文头。
	 */
	private Header2 header;
	/**
	 * 报文体。
	 */
	private Body body;
	/**
	 * 报文头。
	 */
	public final Header2 getHeader() {
		// If no header was read, this returns a fresh empty Header2 that is not stored, so edits
		// made to it are not kept in this envelope.
		return header == null ? new Header2() : header;
	}

	/**
	 * 报文体。
	 */
	public final Body getBody() {
		return body == null ? new Body() : body;
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String getFieldName(int number) {
		// Field names are just the numbers as text, for example 20 becomes "20". getFieldNumber
		// reverses this and throws NumberFormatException for any name that is not a decimal
		// number.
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
		final Envelope2 _proto = (Envelope2) message;
		// readFieldNumber returns 0 at the end of the message, which ends the loop. A second field
		// 10 merges into the header already read rather than replacing it.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				case 20:
					_proto.body = (Body) input.mergeObject(_proto.body, Body.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return Envelope2.class.getName();
	}

	@Override
	public final String messageName() {
		return Envelope2.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new Envelope2();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<Envelope2> typeClass() {
		return Envelope2.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final Envelope2 _proto = (Envelope2) message;
		if (_proto.header != null) {
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
		if (_proto.body != null) {
            output.writeObject(20, _proto.body, Body.getSchema(), false);
        }
	}
}
