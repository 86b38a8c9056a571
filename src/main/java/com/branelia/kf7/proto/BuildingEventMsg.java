/*
 * Carries one building event as seven fields numbered 10 to 70: a 64-bit id, five 32-bit numbers
 * and a string label at 50. It is its own protostuff schema through SCHEMA. The chaining setters
 * or mergeFrom fill the boxed fields. mergeFrom reads until field number 0, keeps the last value
 * per number and skips unknown ones. writeTo emits each non-null field in ascending number order.
 * Getters unbox to primitives, with 0 or the empty string standing in for unset fields. Java
 * serialization goes through the same schema by GraphIOUtil.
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
 * One building event: its id, type, kind, time in seconds, label, score and amount.
 */
public final class BuildingEventMsg implements Message, Schema, Externalizable {

    /**
     * A singleton codec handed out by getSchema and cachedSchema; event data lives in separate
     * instances.
     */
    static final BuildingEventMsg SCHEMA = new BuildingEventMsg();

    /**
     * The boxed fields stay null until set, which is how writeTo tells a missing field from one
     * that holds 0.
     */
    private Long id;
    private Integer type;
    private Integer kind;
    private Integer time;
    private String label;
    private Integer score;
    private Integer amount;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Unboxes with 0L for an unset id, so the getter cannot tell unset from 0, while the boxed
     * field keeps that difference for writeTo.
     */
    public final long getId() {
        return id == null ? 0L : id;
    }

    public final BuildingEventMsg setId(Long id) {
        this.id = id;
        return this;
    }

    public final int getType() {
        return type == null ? 0 : type;
    }

    public final BuildingEventMsg setType(Integer type) {
        this.type = type;
        return this;
    }

    public final int getKind() {
        return kind == null ? 0 : kind;
    }

    public final BuildingEventMsg setKind(Integer kind) {
        this.kind = kind;
        return this;
    }

    /**
     * time is decoded as uint32 into an int, so a seconds count of 2^31 or more reads as negative.
     */
    public final int getTime() {
        return time == null ? 0 : time;
    }

    public final BuildingEventMsg setTime(Integer time) {
        this.time = time;
        return this;
    }

    public final String getLabel() {
        return label == null ? "" : label;
    }

    /**
     * Setting null clears the label, so writeTo leaves field 50 out and getLabel then returns the
     * empty string.
     */
    public final BuildingEventMsg setLabel(String label) {
        this.label = label;
        return this;
    }

    public final int getScore() {
        return score == null ? 0 : score;
    }

    public final BuildingEventMsg setScore(Integer score) {
        this.score = score;
        return this;
    }

    public final int getAmount() {
        return amount == null ? 0 : amount;
    }

    public final BuildingEventMsg setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Writes fields in ascending number order. For example, with only id = 7 and label = "A" set,
     * field 10 and then field 50 are written, and the other five are absent.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BuildingEventMsg m = (BuildingEventMsg) obj;
        if (m.id != null) {
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.type != null) {
            output.writeUInt32(20, m.type.intValue(), false);
        }
        if (m.kind != null) {
            output.writeUInt32(30, m.kind.intValue(), false);
        }
        if (m.time != null) {
            output.writeUInt32(40, m.time.intValue(), false);
        }
        if (m.label != null) {
            output.writeString(50, m.label, false);
        }
        if (m.score != null) {
            output.writeUInt32(60, m.score.intValue(), false);
        }
        if (m.amount != null) {
            output.writeUInt32(70, m.amount.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BuildingEventMsg m = (BuildingEventMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A uint64 above Long.MAX_VALUE arrives as a negative long.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.kind = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.time = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    // readString decodes the field's bytes as UTF-8 text.
                    m.label = input.readString();
                    break;
                case 60:
                    m.score = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.amount = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Unknown numbers are handed to the input to skip, so extra fields do not end
                    // the loop early.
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
        return BuildingEventMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return BuildingEventMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BuildingEventMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new BuildingEventMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are the numbers as text; for example 70 maps to "70" and back.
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
