/*
 * Wraps a single optional Avatar under field 10 and doubles as its own protostuff Schema.
 * mergeFrom sets the field, writeTo emits it only when it is set, and the Externalizable methods
 * pass both directions to protostuff's delimited graph format.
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

public final class ExtraHolder implements Message, Schema, Externalizable {

	static final ExtraHolder SCHEMA = new ExtraHolder();

	/**
	 * 额外数据。
	 */
	private Avatar extra;
	/**
	 * 额外数据。
	 */
	public final Avatar getExtra() {
		// When no Avatar was read, a new empty one is returned on each call and not kept, so
		// callers cannot fill it in place.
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
		final ExtraHolder _proto = (ExtraHolder) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Passing the existing extra lets a second field-10 occurrence merge into it.
					// On the first occurrence it is null, and mergeObject creates a new Avatar.
					_proto.extra = (Avatar) input.mergeObject(_proto.extra, Avatar.getSchema());
					break;
				default:
					// Unknown field numbers go back to the Input to handle, so a message with
					// extra fields can still be read.
					input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final String messageFullName() {
		return ExtraHolder.class.getName();
	}

	@Override
	public final String messageName() {
		return ExtraHolder.class.getSimpleName();
	}

	@Override
	public final Object newMessage() {
		return new ExtraHolder();
	}

	@Override
	public final void readExternal(ObjectInput objectinput) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
	}

	@Override
	public final Class<ExtraHolder> typeClass() {
		return ExtraHolder.class;
	}

	@Override
	public final void writeExternal(ObjectOutput objectoutput) throws IOException {
		GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
	}

	@Override
	public final void writeTo(Output output, Object message) throws IOException {
		final ExtraHolder _proto = (ExtraHolder) message;
		if (_proto.extra != null) {
            output.writeObject(10, _proto.extra, Avatar.getSchema(), false);
        }
	}
}
