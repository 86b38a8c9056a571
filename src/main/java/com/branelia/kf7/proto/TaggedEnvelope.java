/*
 * Combines an optional Header2 at field 10 with an optional Avatar at field 20, and implements
 * protostuff's Schema itself so the shared SCHEMA can read and write any instance. mergeFrom loops
 * over field numbers until the end marker, and writeTo writes whichever of the two is non-null.
 * The Externalizable methods hand both directions to GraphIOUtil's delimited format.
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

public final class TaggedEnvelope implements Message, Schema, Externalizable {

	static final TaggedEnvelope SCHEMA = new TaggedEnvelope();

	/**
	 * 报文头。
	 */
	private Header2 header;
	/**
	 * 额外数据。
	 */
	private Avatar extra;
	/**
	 * 报文头。
	 */
	public final Header2 getHeader() {
		return header == null ? new Header2() : header;
	}

	/**
	 * 额外数据。
	 */
	public final Avatar getExtra() {
		// If no Avatar was read, a new empty one is returned on each call and not stored in this
		// envelope.
		return extra == null ? new Avatar() : extra;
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
		return true;
	}

	@Override
	public final void mergeFrom(Input input, Object message) throws IOException {
		final TaggedEnvelope _proto = (TaggedEnvelope) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				case 20:
					// The current extra is passed so that repeated field-20 data merges into one
					// Avatar. On first sight it is null, and a new one is built.
					_proto.extra = (Avatar) input.mergeObject(_proto.extra, Avatar.getSchema());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return TaggedEnvelope.class.getName();
	}

	@Override
	public final String messageName() {
		return TaggedEnvelope.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new TaggedEnvelope();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<TaggedEnvelope> typeClass() {
		return TaggedEnvelope.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		// writeExternal and readExternal must stay paired, since the reader expects the length
		// prefix that the writer adds.
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final TaggedEnvelope _proto = (TaggedEnvelope) message;
		if (_proto.header != null) {
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
		if (_proto.extra != null) {
            // false marks a single, non-repeated field, and a null extra is simply left out.
            output.writeObject(20, _proto.extra, Avatar.getSchema(), false);
        }
	}
}
