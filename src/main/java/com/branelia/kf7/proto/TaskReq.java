/*
 * Carries one task request as four optional fields, each written only when set and read back by
 * tag. The class is its own protostuff schema: writeTo and mergeFrom work only on the message
 * passed in, so the shared SCHEMA instance holds no request data. Java serialization goes through
 * writeExternal and readExternal, which reuse that schema in delimited graph form.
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

public final class TaskReq implements Message, Schema, Externalizable {

	static final TaskReq SCHEMA = new TaskReq();

	public static Schema<TaskReq> getSchema() {
		return SCHEMA;
	}

	private Category type;
	private Integer index;
	private Long id;
	private Integer exbase;

	/**
	 * Public no-argument constructor, needed by Externalizable and by newMessage, which builds the
	 * empty message that a read fills.
	 */
	public TaskReq() {
	}

	public TaskReq setType(Category value) {
		this.type = value;
		return this;
	}

	public TaskReq setIndex(Integer value) {
		this.index = value;
		return this;
	}

	public TaskReq setId(Long value) {
		this.id = value;
		return this;
	}

	public TaskReq setExbase(Integer value) {
		this.exbase = value;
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
		TaskReq m = (TaskReq) message;
		// readFieldNumber returns 0 once the message ends, and that is the loop's only exit; a
		// field seen twice keeps its last value.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Stores the Category that Category.fromNumber maps the raw wire number to.
					m.type = Category.fromNumber(input.readEnum());
					break;
				case 20:
					// readUInt32 yields a Java int, so a wire value above 2147483647 arrives
					// negative, e.g. 4294967295 reads as -1.
					m.index = input.readUInt32();
					break;
				case 30:
					m.id = input.readUInt64();
					break;
				case 40:
					m.exbase = input.readUInt32();
					break;
				default:
					// Tags other than 10, 20, 30 and 40 are handed to the input to skip, so extra
					// fields do not stop the read.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		TaskReq m = (TaskReq) message;
		// A null field is left out of the output, so the reader's field stays null too.
		if (m.type != null)
			output.writeEnum(10, ((Category) m.type).getNumber(), false);
		if (m.index != null)
			output.writeUInt32(20, m.index, false);
		if (m.id != null)
			output.writeUInt64(30, m.id, false);
		if (m.exbase != null)
			output.writeUInt32(40, m.exbase, false);
	}

	public String messageFullName() {
		return TaskReq.class.getName();
	}

	public String messageName() {
		return TaskReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new TaskReq();
	}

	public Class typeClass() {
		return TaskReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
