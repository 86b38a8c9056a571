/*
 * Defines an empty message: writeTo emits no fields, and mergeFrom skips every tag it meets until
 * the end marker. It still acts as its own protostuff schema and routes Java serialization through
 * these methods, so a serialized instance carries only the delimited empty body.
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

/**
 * A trade order, sent as the whole body of OrderRequest. No caller sets a field yet.
 */
public final class TradeOrder implements Message, Schema, Externalizable {

	static final TradeOrder SCHEMA = new TradeOrder();

	public static Schema<TradeOrder> getSchema() {
		return SCHEMA;
	}


	/**
	 * Public no-argument constructor, needed by Externalizable and by newMessage.
	 */
	public TradeOrder() {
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
		TradeOrder m = (TradeOrder) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				default:
					// Every nonzero tag lands here, so incoming data that has fields is skipped
					// and dropped.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TradeOrder m = (TradeOrder) message;
	}

	public String messageFullName() {
		return TradeOrder.class.getName();
	}

	public String messageName() {
		return TradeOrder.class.getSimpleName();
	}

	public Object newMessage() {
		return new TradeOrder();
	}

	public Class typeClass() {
		return TradeOrder.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes a length prefix followed by the empty body that writeTo produces.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
