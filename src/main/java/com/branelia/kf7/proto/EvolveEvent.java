/*
 * Encodes a page of ranked rows with protostuff, the class serving as its own Schema: a rank,
 * repeated DetailInfo rows, a FlaggedMessage, a total and a ProficiencyRecord, under fields 10 to
 * 50. mergeFrom appends each row and merges the single nested messages into existing ones, and
 * writeTo emits only the non-null fields. The getters substitute 0, empty lists or new objects for
 * absent fields, except getRecord, which returns null.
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
 * One page of a rank list: the player's own rank, the rows, the reward state and the row total.
 */
public final class EvolveEvent implements Message, Schema, Externalizable {

	static final EvolveEvent SCHEMA = new EvolveEvent();

	public static Schema<EvolveEvent> getSchema() {
		return SCHEMA;
	}

	private Integer rank;
	private List entries;
	private FlaggedMessage rewardInfo;
	private Integer total;
	private ProficiencyRecord record;

	public EvolveEvent() {
	}

	public boolean hasRank() {
		return rank != null;
	}

	/**
	 * Returns an Integer yet never null: an absent rank becomes 0, so call hasRank to tell absence
	 * from rank 0.
	 */
	public Integer getRank() {
		return rank == null ? 0 : rank;
	}

	public boolean hasEntries() {
		return entries != null;
	}

	/**
	 * Typed as List<DetailInfo> over a raw field. mergeFrom only adds DetailInfo objects, and
	 * writeTo casts each element to DetailInfo, so any other element type fails on write.
	 */
	public List<DetailInfo> getEntries() {
		return entries == null ? new ArrayList() : entries;
	}

	public boolean hasRewardInfo() {
		return rewardInfo != null;
	}

	public FlaggedMessage getRewardInfo() {
		return rewardInfo == null ? new FlaggedMessage() : rewardInfo;
	}

	public Integer getTotal() {
		return total == null ? 0 : total;
	}

	/**
	 * Whether the server sent the list (its total); a reply without one tells nothing of the
	 * player.
	 */
	public boolean isSuccess() {
		return total != null;
	}

	/**
	 * The player's own line of yesterday, null when the reply has none.
	 */
	public ProficiencyRecord getRecord() {
		return record;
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
		EvolveEvent m = (EvolveEvent) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.rank = input.readUInt32();
					break;
				case 20:
					if (m.entries == null)
						m.entries = new ArrayList();
					m.entries.add(input.mergeObject(null, DetailInfo.getSchema()));
					break;
				case 30:
					// The SCHEMA field is read directly rather than through getSchema, and passing
					// the current rewardInfo merges a repeated field 30 into one object.
					m.rewardInfo = (FlaggedMessage) input.mergeObject(m.rewardInfo, FlaggedMessage.SCHEMA);
					break;
				case 40:
					m.total = input.readUInt32();
					break;
				case 50:
					// record is merged the same way, but unlike the other nested fields it has no
					// default in its getter, so an absent field 50 leaves getRecord returning
					// null.
					m.record = (ProficiencyRecord) input.mergeObject(m.record, ProficiencyRecord.SCHEMA);
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		EvolveEvent m = (EvolveEvent) message;
		if (m.rank != null)
			output.writeUInt32(10, m.rank, false);
		if (m.entries != null) {
			for (Object v : m.entries) {
				if (v != null)
					output.writeObject(20, (DetailInfo) v, DetailInfo.getSchema(), true);
			}
		}
		if (m.rewardInfo != null)
			output.writeObject(30, m.rewardInfo, FlaggedMessage.SCHEMA, false);
		if (m.total != null)
			output.writeUInt32(40, m.total, false);
		if (m.record != null)
			output.writeObject(50, m.record, ProficiencyRecord.SCHEMA, false);
	}

	public String messageFullName() {
		return EvolveEvent.class.getName();
	}

	public String messageName() {
		return EvolveEvent.class.getSimpleName();
	}

	public Object newMessage() {
		return new EvolveEvent();
	}

	public Class typeClass() {
		return EvolveEvent.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
