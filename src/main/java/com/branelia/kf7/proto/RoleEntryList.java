/*
 * Wraps a repeated list of RoleEntry messages under field 10 and acts as its own protostuff
 * schema. mergeFrom appends a newly built RoleEntry for each field-10 block using RoleEntry's
 * shared schema, and writeTo emits each non-null list element the same way. Java serialization is
 * routed through this pair with GraphIOUtil.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reply to the account query of a recovery (MSG_REQ_ACCOUNT_QUERY): the roles the account holds.
 */
public final class RoleEntryList implements Message, Schema, Externalizable {

	static final RoleEntryList SCHEMA = new RoleEntryList();

	public static Schema getSchema() {
		return SCHEMA;
	}

	private List roles;

	public RoleEntryList() {
	}

	public List getRoles() {
		// When no roles were read, this returns a new empty list that is not stored, so entries
		// added to it are lost.
		return roles == null ? new ArrayList() : roles;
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
		RoleEntryList m = (RoleEntryList) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The list is created on the first block, so a reply with no roles keeps the
					// field null.
					if (m.roles == null)
						m.roles = new ArrayList();
					// Passing null makes mergeObject create a new RoleEntry for each block, so
					// three blocks yield three entries. Merging into a message that already has
					// roles appends to them.
					m.roles.add(input.mergeObject(null, RoleEntry.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		RoleEntryList m = (RoleEntryList) message;
		if (m.roles != null) {
			for (Iterator it = m.roles.iterator(); it.hasNext();) {
				Object item = it.next();
				// Null elements are skipped, and every other element must be a RoleEntry for the
				// schema to write it.
				if (item != null)
					output.writeObject(10, item, RoleEntry.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return RoleEntryList.class.getName();
	}

	public String messageName() {
		return RoleEntryList.class.getSimpleName();
	}

	public Object newMessage() {
		return new RoleEntryList();
	}

	public Class typeClass() {
		return RoleEntryList.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
