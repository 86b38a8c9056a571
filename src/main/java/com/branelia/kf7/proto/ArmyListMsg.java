/*
 * Packs a list of armies as repeated field 10, each a BattleUnit message encoded with BattleUnit's
 * schema. setArmies installs a list for sending, and writeTo emits its non-null entries in order.
 * mergeFrom appends each occurrence read, creating the list on the first one.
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
import java.util.List;

/**
 * Reply to the army list request: one army each.
 */
public final class ArmyListMsg implements Message, Schema, Externalizable {
	static final ArmyListMsg SCHEMA = new ArmyListMsg();

	private List armies;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The BattleUnit entries in the order sent; a new empty list when there are none.
	 */
	public final List getArmies() {
		// Returns the held list itself when there is one, so edits change what is sent; otherwise
		// returns a new list that is not stored.
		return armies == null ? new ArrayList() : armies;
	}

	public final ArmyListMsg setArmies(List armies) {
		// Keeps the caller's list rather than a copy, so later changes to it are written too.
		// Passing null clears the armies, and nothing is sent.
		this.armies = armies;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		ArmyListMsg m = (ArmyListMsg) obj;
		if (m.armies != null) {
			for (Object item : m.armies) {
				// Null entries are skipped, so they do not come back on reading.
				if (item != null)
					output.writeObject(10, item, (Schema) BattleUnit.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		ArmyListMsg m = (ArmyListMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (m.armies == null)
					m.armies = new ArrayList();
				// A null target makes BattleUnit's schema build a fresh unit for each occurrence.
				m.armies.add(input.mergeObject(null, BattleUnit.getSchema()));
				break;
			default:
				// Unknown numbers are skipped; field number 0 ends the loop.
				input.handleUnknownField(number, this);
			}
		}
	}

	@Override
	public final Schema cachedSchema() {
		return SCHEMA;
	}

	@Override
	public final String messageFullName() {
		return ArmyListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return ArmyListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return ArmyListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new ArmyListMsg();
	}

	@Override
	public final boolean isInitialized(Object obj) {
		return true;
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
	public final void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
