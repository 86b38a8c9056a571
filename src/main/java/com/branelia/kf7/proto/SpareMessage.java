/*
 * Pairs a PageHeader under field 10 with a Reply under field 20 and serializes both through
 * protostuff, the class serving as its own schema. mergeFrom loops until field number 0 and merges
 * each nested record into whatever part is already held. writeTo writes only the parts that are
 * set. Java serialization goes through the same methods in the delimited graph format.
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

public final class SpareMessage implements Message, Schema, Externalizable {

	static final SpareMessage SCHEMA = new SpareMessage();

	public static Schema<SpareMessage> getSchema() {
		return SCHEMA;
	}

	private PageHeader ref;
	private Reply info;

	public SpareMessage() {
	}

	public PageHeader getRef() {
		// An unset part yields a new empty PageHeader that is not kept, so changes made to it are
		// lost.
		return ref == null ? new PageHeader() : ref;
	}

	public Reply getInfo() {
		return info == null ? new Reply() : info;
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
		SpareMessage m = (SpareMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Because it merges into the existing ref, a second field-10 record combines
					// with the first rather than replacing it.
					m.ref = (PageHeader) input.mergeObject(m.ref, PageHeader.getSchema());
					break;
				case 20:
					m.info = (Reply) input.mergeObject(m.info, Reply.getSchema());
					break;
				default:
					// Field numbers other than 10 and 20 go to the input's unknown-field handling
					// instead of failing the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		SpareMessage m = (SpareMessage) message;
		// Unset parts are omitted, so a message with only info set writes just field 20.
		if (m.ref != null)
			output.writeObject(10, m.ref, PageHeader.getSchema(), false);
		if (m.info != null)
			output.writeObject(20, m.info, Reply.getSchema(), false);
	}

	public String messageFullName() {
		return SpareMessage.class.getName();
	}

	public String messageName() {
		return SpareMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new SpareMessage();
	}

	public Class typeClass() {
		return SpareMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Reads into this instance, which is why the public no-argument constructor that
	 * Externalizable needs is kept.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
