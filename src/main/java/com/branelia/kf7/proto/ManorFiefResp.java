/*
 * Wraps one optional ItemData in field 10, encoded as a nested message through the class's own
 * protostuff schema. mergeFrom merges each field 10 into the held value and skips unknown numbers
 * until 0. writeTo emits the field only when it is set.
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

public final class ManorFiefResp implements Message, Schema, Externalizable {

	static final ManorFiefResp SCHEMA = new ManorFiefResp();

	public static Schema<ManorFiefResp> getSchema() {
		return SCHEMA;
	}

	private ItemData fief;

	public ManorFiefResp() {
	}

	public ItemData getFief() {
		// Returns a new default ItemData, which is not stored, when the field is absent.
		return fief == null ? new ItemData() : fief;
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
		ManorFiefResp m = (ManorFiefResp) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Merges rather than replaces, so a field 10 split across several occurrences
					// still builds one ItemData.
					m.fief = (ItemData) input.mergeObject(m.fief, ItemData.getSchema());
					break;
				default:
					// Unknown fields are skipped, so input carrying more fields still decodes.
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ManorFiefResp m = (ManorFiefResp) message;
		if (m.fief != null)
			output.writeObject(10, m.fief, ItemData.getSchema(), false);
	}

	public String messageFullName() {
		return ManorFiefResp.class.getName();
	}

	public String messageName() {
		return ManorFiefResp.class.getSimpleName();
	}

	public Object newMessage() {
		return new ManorFiefResp();
	}

	public Class typeClass() {
		return ManorFiefResp.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
