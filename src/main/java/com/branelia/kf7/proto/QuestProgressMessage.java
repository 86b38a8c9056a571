/*
 * Records one quest's number, start time, stage, count and status, plus a repeated list of
 * CostMessage steps, as a protostuff message that is its own schema. Scalars use unsigned varints
 * on fields 10 to 50, with the start time read as 64-bit. Each step is a nested message on field
 * 60. Decoding overwrites scalars but appends steps, so merging into an existing object
 * accumulates steps.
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

public final class QuestProgressMessage implements Message, Schema, Externalizable {

	static final QuestProgressMessage SCHEMA = new QuestProgressMessage();

	public static Schema<QuestProgressMessage> getSchema() {
		return SCHEMA;
	}

	private Integer quest;
	private Long startTime;
	private Integer stage;
	private Integer count;
	private Integer status;
	/**
	 * Raw list that is created on the first field-60 entry; while it is null no step has been
	 * decoded or given, which hasSteps reports.
	 */
	private List steps;

	public QuestProgressMessage() {
	}

	public Integer getQuest() {
		return quest == null ? 0 : quest;
	}

	public Long getStartTime() {
		return startTime == null ? 0L : startTime;
	}

	public Integer getStage() {
		return stage == null ? 0 : stage;
	}

	public Integer getCount() {
		return count == null ? 0 : count;
	}

	public Integer getStatus() {
		return status == null ? 0 : status;
	}

	public boolean hasSteps() {
		return steps != null;
	}

	/**
	 * When steps is null, a new empty list is returned and not kept, so adding to it does not
	 * change the message.
	 */
	public List<CostMessage> getSteps() {
		return steps == null ? new ArrayList() : steps;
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
		QuestProgressMessage m = (QuestProgressMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					m.quest = input.readUInt32();
					break;
				case 20:
					m.startTime = input.readUInt64();
					break;
				case 30:
					m.stage = input.readUInt32();
					break;
				case 40:
					m.count = input.readUInt32();
					break;
				case 50:
					m.status = input.readUInt32();
					break;
				// Each field-60 entry is decoded into a new CostMessage, because mergeObject is
				// given null, and then appended; three entries give a list of three in wire order.
				case 60:
					if (m.steps == null)
						m.steps = new ArrayList();
					m.steps.add(input.mergeObject(null, CostMessage.getSchema()));
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, Object message) throws IOException {
		QuestProgressMessage m = (QuestProgressMessage) message;
		// Null scalars are left out of the encoding.
		if (m.quest != null)
			output.writeUInt32(10, m.quest, false);
		if (m.startTime != null)
			output.writeUInt64(20, m.startTime, false);
		if (m.stage != null)
			output.writeUInt32(30, m.stage, false);
		if (m.count != null)
			output.writeUInt32(40, m.count, false);
		if (m.status != null)
			output.writeUInt32(50, m.status, false);
		// Steps are written in list order with the repeated flag true, and null elements are
		// skipped, so [a, null, b] encodes two entries and decodes as [a, b].
		if (m.steps != null) {
			for (Object v : m.steps) {
				if (v != null)
					output.writeObject(60, (CostMessage) v, CostMessage.getSchema(), true);
			}
		}
	}

	public String messageFullName() {
		return QuestProgressMessage.class.getName();
	}

	public String messageName() {
		return QuestProgressMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new QuestProgressMessage();
	}

	public Class typeClass() {
		return QuestProgressMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
