/*
 * Carries an optional Header2 (field 10) and an optional boolean flag (field 20), acting as its
 * own protostuff Schema through the shared SCHEMA instance. mergeFrom reads until the end marker,
 * and writeTo writes each non-null field. Java serialization goes through the same pair of methods
 * via GraphIOUtil.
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

public final class FlaggedMessage implements Message, Schema, Externalizable {

	static final FlaggedMessage SCHEMA = new FlaggedMessage();

	/**
	 * 报文头。
	 */
	private Header2 header;
	/**
	 * 报文头。
	 */
	public final Header2 getHeader() {
		// A missing header gives a new Header2 that is not stored in this message.
		return header == null ? new Header2() : header;
	}

	private Boolean flag;
	public final Boolean getFlag() {
		// A null flag reads as false, so through this getter an absent flag cannot be told apart
		// from an explicit false.
		return flag == null ? false : flag;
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
		final FlaggedMessage _proto = (FlaggedMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					_proto.header = (Header2) input.mergeObject(_proto.header, Header2.getSchema());
					break;
				case 20:
					// If field 20 appears more than once, each read overwrites the earlier value,
					// so the last one wins.
					_proto.flag = input.readBool();
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return FlaggedMessage.class.getName();
	}

	@Override
	public final String messageName() {
		return FlaggedMessage.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new FlaggedMessage();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<FlaggedMessage> typeClass() {
		return FlaggedMessage.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final FlaggedMessage _proto = (FlaggedMessage) message;
		if (_proto.header != null) {
            output.writeObject(10, _proto.header, Header2.getSchema(), false);
        }
		// The check is on null, not on the value, so an explicit false is written and survives a
		// round trip, while an unset flag is omitted.
		if (_proto.flag != null) {
            output.writeBool(20, _proto.flag, false);
        }
	}
}
