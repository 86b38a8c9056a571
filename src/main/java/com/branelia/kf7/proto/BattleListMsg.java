/*
 * Carries two repeated lists of nested messages, battle entries under tag 10 and details under tag
 * 20, and is its own protostuff schema and Java Externalizable. Both lists stay null until set or
 * until the first matching tag is read, and their getters stand in a new empty list that is not
 * stored. writeTo sends each non-null element as a separate sub-message in list order. mergeFrom
 * appends one new message per occurrence, keeping wire order.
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
 * Reply to the battle list requests: the battles asked for (tag 10) or their details (tag 20).
 */
public final class BattleListMsg implements Message, Schema, Externalizable {
	/**
	 * Shared instance used only as the schema; it carries no list data of its own.
	 */
	static final BattleListMsg SCHEMA = new BattleListMsg();

	/**
	 * Raw lists: infos holds BattleInfoMsg objects and details holds the messages read or written
	 * with BattleDetailMsg's schema.
	 */
	private List infos;
	private List details;

	public static Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * The BattleInfoMsg entries in the order sent; a new empty list when there are none.
	 */
	public final List getInfos() {
		return infos == null ? new ArrayList() : infos;
	}

	/**
	 * The list is stored as given, not copied, so later changes to it show up in what writeTo
	 * sends.
	 */
	public final BattleListMsg setInfos(List infos) {
		this.infos = infos;
		return this;
	}

	/**
	 * The BattleDetailMsg entries in the order sent; a new empty list when there are none.
	 */
	public final List getDetails() {
		return details == null ? new ArrayList() : details;
	}

	public final BattleListMsg setDetails(List details) {
		this.details = details;
		return this;
	}

	@Override
	public final void writeTo(Output output, Object obj) throws IOException {
		BattleListMsg m = (BattleListMsg) obj;
		// Null elements are dropped, so a list [a, null, b] is sent and read back as [a, b]; every
		// other element must be a BattleInfoMsg, because that schema's writeTo casts it.
		if (m.infos != null) {
			for (Object item : m.infos) {
				if (item != null)
					output.writeObject(10, item, BattleInfoMsg.getSchema(), true);
			}
		}
		if (m.details != null) {
			for (Object item : m.details) {
				if (item != null)
					output.writeObject(20, item, BattleDetailMsg.getSchema(), true);
			}
		}
	}

	@Override
	public final void mergeFrom(Input input, Object obj) throws IOException {
		BattleListMsg m = (BattleListMsg) obj;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			// Each occurrence is read into a new message, since null is passed as the existing
			// value, and is appended; merging into a message whose list is already set adds to
			// that list.
			case 10:
				if (m.infos == null)
					m.infos = new ArrayList();
				m.infos.add(input.mergeObject(null, BattleInfoMsg.getSchema()));
				break;
			case 20:
				if (m.details == null)
					m.details = new ArrayList();
				m.details.add(input.mergeObject(null, BattleDetailMsg.getSchema()));
				break;
			default:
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
		return BattleListMsg.class.getName();
	}

	@Override
	public final String messageName() {
		return BattleListMsg.class.getSimpleName();
	}

	@Override
	public final Class typeClass() {
		return BattleListMsg.class;
	}

	@Override
	public final Object newMessage() {
		return new BattleListMsg();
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
