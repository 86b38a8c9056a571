/*
 * Carries a hero id and a list of rune ids in a protostuff message that is its own schema through
 * the shared SCHEMA instance. The id is unsigned 64-bit field 10. Each rune is a separate field 20
 * entry, so mergeFrom appends them one by one and writeTo emits one entry per non-null element.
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

public final class HeroRebornReq implements Message, Schema, Externalizable {

	static final HeroRebornReq SCHEMA = new HeroRebornReq();

	public static Schema<HeroRebornReq> getSchema() {
		return SCHEMA;
	}

	private Long heroId;
	private List runes;

	public HeroRebornReq() {
	}

	public HeroRebornReq setHeroId(Long value) {
		this.heroId = value;
		return this;
	}

	/**
	 * Stores the caller's list itself, so a later mergeFrom on this message appends into that same
	 * list.
	 */
	public HeroRebornReq setRunes(List value) {
		this.runes = value;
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
		HeroRebornReq m = (HeroRebornReq) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = input.readUInt64();
					break;
				case 20:
					// The list is created at the first field 20 and appended to after that;
					// merging entries 7 and 8 into a message whose runes are [5] gives [5, 7, 8].
					if (m.runes == null)
						m.runes = new ArrayList();
					m.runes.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		HeroRebornReq m = (HeroRebornReq) message;
		if (m.heroId != null)
			output.writeUInt64(10, m.heroId, false);
		if (m.runes != null) {
			// Null elements are dropped, and every other element must be a Number or the cast
			// throws ClassCastException; [3, null, 9] writes two entries that read back as [3L,
			// 9L].
			for (Object v : m.runes) {
				if (v != null)
					output.writeUInt64(20, ((Number) v).longValue(), true);
			}
		}
	}

	public String messageFullName() {
		return HeroRebornReq.class.getName();
	}

	public String messageName() {
		return HeroRebornReq.class.getSimpleName();
	}

	public Object newMessage() {
		return new HeroRebornReq();
	}

	public Class typeClass() {
		return HeroRebornReq.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
