/*
 * Holds one log line of scalars, two strings and two repeated lists of unsigned 64-bit tile
 * values, and is its own protostuff schema and Java Externalizable. writeTo sends set fields under
 * tags 10 to 70, and each tile list goes out one value per tag. mergeFrom appends tile values in
 * wire order, creating a list on its first value. Getters return 0, an empty string or a new empty
 * list when a field is unset.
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
 * One war or troop log line: its id, type, time in seconds, and a title and a text in which each
 * "&lt;tile&gt;" stands for the address of the next map tile of its list.
 */
public final class BattleLogItem implements Message, Schema, Externalizable {

	/**
	 * Shared instance used only as the schema; it holds no log data of its own.
	 */
	static final BattleLogItem SCHEMA = new BattleLogItem();

	public static Schema<BattleLogItem> getSchema() {
		return SCHEMA;
	}

	private Long id;
	private Integer type;
	private Integer time;
	private String title;
	/**
	 * Raw lists of Long tile values in wire order; each stays null until set or until its first
	 * tag is read.
	 */
	private List titleTiles;
	private String desc;
	private List descTiles;

	public BattleLogItem() {
	}

	public long getId() {
		return id == null ? 0L : id.longValue();
	}

	public int getType() {
		return type == null ? 0 : type.intValue();
	}

	public int getTime() {
		return time == null ? 0 : time.intValue();
	}

	/**
	 * An unset title and an empty title both read as "" here, although only the empty one is
	 * written.
	 */
	public String getTitle() {
		return title == null ? "" : title;
	}

	/**
	 * Returns the raw list as List<Long> through an unchecked conversion; the new empty list
	 * returned when unset is not stored.
	 */
	public List<Long> getTitleTiles() {
		return titleTiles == null ? new ArrayList() : titleTiles;
	}

	public String getDesc() {
		return desc == null ? "" : desc;
	}

	public List<Long> getDescTiles() {
		return descTiles == null ? new ArrayList() : descTiles;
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
		BattleLogItem m = (BattleLogItem) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// The primitive results of readUInt64 and readUInt32 are boxed into the Long
					// and Integer fields.
					m.id = input.readUInt64();
					break;
				case 20:
					m.type = input.readUInt32();
					break;
				case 30:
					m.time = input.readUInt32();
					break;
				case 40:
					m.title = input.readString();
					break;
				case 50:
					// One tile value is appended per tag-50 occurrence, so the list order matches
					// the order on the wire.
					if (m.titleTiles == null)
						m.titleTiles = new ArrayList();
					m.titleTiles.add(input.readUInt64());
					break;
				case 60:
					m.desc = input.readString();
					break;
				case 70:
					if (m.descTiles == null)
						m.descTiles = new ArrayList();
					m.descTiles.add(input.readUInt64());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		BattleLogItem m = (BattleLogItem) message;
		if (m.id != null)
			output.writeUInt64(10, m.id, false);
		if (m.type != null)
			output.writeUInt32(20, m.type, false);
		if (m.time != null)
			output.writeUInt32(30, m.time, false);
		if (m.title != null)
			output.writeString(40, m.title, false);
		// Each element is cast to Long and unboxed for writeUInt64, so every element must be a
		// non-null Long or the write throws.
		if (m.titleTiles != null) {
			for (Object v : m.titleTiles) {
				output.writeUInt64(50, (Long) v, true);
			}
		}
		// Written whenever set, including "", so the reader gets an empty string rather than an
		// unset field.
		if (m.desc != null)
			output.writeString(60, m.desc, false);
		if (m.descTiles != null) {
			for (Object v : m.descTiles) {
				output.writeUInt64(70, (Long) v, true);
			}
		}
	}

	public String messageFullName() {
		return BattleLogItem.class.getName();
	}

	public String messageName() {
		return BattleLogItem.class.getSimpleName();
	}

	public Object newMessage() {
		return new BattleLogItem();
	}

	public Class typeClass() {
		return BattleLogItem.class;
	}

	/**
	 * Length-delimited form with this object as schema, the same form readExternal expects.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
