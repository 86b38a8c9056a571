/*
 * Reads and writes one battle-action detail of three optional int fields through protostuff, with
 * one class acting as message, schema and Java Externalizable. The shared SCHEMA instance drives
 * writeTo and mergeFrom, which act on the object passed in rather than on the schema itself. Java
 * serialization goes through GraphIOUtil with this object as both message and schema. Getters turn
 * an unset field into 0, so callers cannot tell an unset field from a zero one.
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
 * One detail of a battle action: the troop it concerns, a value (damage, count, cost or buff id,
 * by the action's event) and an extra (1 for a forced attack, a count or a buff level).
 */
public final class BattleHit implements Message, Schema, Externalizable {

    /**
     * Shared instance used only as the schema; its own fields stay null and hold no hit data.
     */
    static final BattleHit SCHEMA = new BattleHit();

    private Integer troopId;
    private Integer value;
    private Integer extra;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public BattleHit() {
    }

    /**
     * Boxes all three values, so each of them is written by writeTo even when it is 0.
     */
    public BattleHit(int troopId, int value, int extra) {
        this.troopId = Integer.valueOf(troopId);
        this.value = Integer.valueOf(value);
        this.extra = Integer.valueOf(extra);
    }

    public final Integer getTroopId() {
        return troopId == null ? 0 : troopId;
    }

    public final Integer getValue() {
        return value == null ? 0 : value;
    }

    public final BattleHit setValue(Integer value) {
        this.value = value;
        return this;
    }

    public final Integer getExtra() {
        return extra == null ? 0 : extra;
    }

    /**
     * Each set field goes out under tags 10, 20 and 30; null fields are skipped, so a hit made
     * with the no-argument constructor writes no fields at all.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        BattleHit m = (BattleHit) obj;
        if (m.troopId != null) {
            output.writeInt32(10, m.troopId.intValue(), false);
        }
        if (m.value != null) {
            output.writeInt32(20, m.value.intValue(), false);
        }
        if (m.extra != null) {
            output.writeInt32(30, m.extra.intValue(), false);
        }
    }

    public final void mergeFrom(Input input, Object obj) throws IOException {
        BattleHit m = (BattleHit) obj;
        // Reads tags until readFieldNumber returns 0 at the end of the message; if a tag appears
        // twice, the later value overwrites the earlier one.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.troopId = Integer.valueOf(input.readInt32());
                    break;
                case 20:
                    m.value = Integer.valueOf(input.readInt32());
                    break;
                case 30:
                    m.extra = Integer.valueOf(input.readInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final String messageFullName() {
        return BattleHit.class.getName();
    }

    public final String messageName() {
        return BattleHit.class.getSimpleName();
    }

    public final Class typeClass() {
        return BattleHit.class;
    }

    public final Object newMessage() {
        return new BattleHit();
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are just the tag numbers as text, so 20 maps to "20" and back; a non-numeric
     * name makes Integer.parseInt throw NumberFormatException.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Writes this message length-delimited, with itself as schema; readExternal reads the same
     * delimited form back, so the two must stay paired.
     */
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
