/*
 * Holds a general id and an experience gain as signed 32-bit fields 10 and 20, serialized by
 * protostuff with the class acting as its own schema. Setters return this so calls can be chained,
 * and getters report 0 for an unset field. isValid checks the raw id, not the value its getter
 * returns.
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
 * The player's own line of an honor ranking (EvolveEvent): the general whose proficiency rose
 * yesterday and by how much.
 */
public final class ProficiencyRecord implements Message, Schema, Externalizable {

	static final ProficiencyRecord SCHEMA = new ProficiencyRecord();

	public static Schema getSchema() {
		return SCHEMA;
	}

	private Integer heroId;
	private Integer expGain;

	public ProficiencyRecord() {
	}

	public Integer getHeroId() {
		return heroId == null ? Integer.valueOf(0) : heroId;
	}

	public ProficiencyRecord setHeroId(Integer value) {
		this.heroId = value;
		return this;
	}

	public Integer getExpGain() {
		return expGain == null ? Integer.valueOf(0) : expGain;
	}

	public ProficiencyRecord setExpGain(Integer value) {
		this.expGain = value;
		return this;
	}

	/**
	 * Whether it names a general; a player whose generals gained nothing gets none.
	 */
	public boolean isValid() {
		// Reads the raw field, so null and non-positive ids both fail: null, 0 and -3 give false,
		// while 7 gives true.
		return heroId != null && heroId.intValue() > 0;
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

	/**
	 * Returns true for any message; neither field is required.
	 */
	public boolean isInitialized(Object message) {
		return true;
	}

	public void mergeFrom(Input input, Object message) throws IOException {
		ProficiencyRecord m = (ProficiencyRecord) message;
		// Reads signed int32 values, so a negative gain survives decoding; the loop ends when
		// readFieldNumber returns 0, and other numbers go to handleUnknownField.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.heroId = Integer.valueOf(input.readInt32());
					break;
				case 20:
					m.expGain = Integer.valueOf(input.readInt32());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		ProficiencyRecord m = (ProficiencyRecord) message;
		// Null fields are skipped, so a record built with only setHeroId writes field 10 alone and
		// decodes with expGain still null.
		if (m.heroId != null)
			output.writeInt32(10, m.heroId.intValue(), false);
		if (m.expGain != null)
			output.writeInt32(20, m.expGain.intValue(), false);
	}

	public String messageFullName() {
		return ProficiencyRecord.class.getName();
	}

	public String messageName() {
		return ProficiencyRecord.class.getSimpleName();
	}

	public Object newMessage() {
		return new ProficiencyRecord();
	}

	public Class typeClass() {
		return ProficiencyRecord.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
