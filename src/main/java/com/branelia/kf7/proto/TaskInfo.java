/*
 * Holds ten unsigned numbers and two nested Vector2 values under fields 10 to 120, serialized with
 * protostuff by the class acting as its own schema. mergeFrom reads records until field number 0,
 * assigning the numbers and merging the Vector2 values into any already held. writeTo writes back
 * every set field in number order. The numeric getters unbox to primitives with 0 as the default,
 * and the Vector2 getters substitute a new object, so no getter returns null.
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
 * One battle record of a list, read by BattleRecord.fromProtoList. Times are in seconds.
 */
public final class TaskInfo implements Message, Schema, Externalizable {

    /**
     * Shared schema instance handed out by both getSchema and cachedSchema.
     */
    static final TaskInfo SCHEMA = new TaskInfo();

    /**
     * Returns the raw Schema type, so callers get no generic parameter and must cast what
     * newMessage returns.
     */
    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Every field is boxed so that null means not received; writeTo leaves such fields out.
     */
    private Integer round;
    private Integer attackerCount;
    private Integer hpLoss;
    private Integer moraleLoss;
    /**
     * Held as Long because fields 50 and 60 are 64-bit varints.
     */
    private Long startTime;
    private Long endTime;
    private Integer winnerFlag;
    private Integer loserFlag;
    private Integer expGain;
    private Integer battleKind;
    /**
     * Nested Vector2 messages under fields 110 and 120, merged rather than replaced when read.
     */
    private Vector2 attacker;
    private Vector2 defender;

    public TaskInfo() {
    }

    public final int getRound() {
        // Absent reads as 0; for example, a record with no field 10 gives round 0, the same as one
        // that sent 0.
        return round == null ? 0 : round.intValue();
    }

    public final int getAttackerCount() {
        return attackerCount == null ? 0 : attackerCount.intValue();
    }

    public final int getHpLoss() {
        return hpLoss == null ? 0 : hpLoss.intValue();
    }

    public final int getMoraleLoss() {
        return moraleLoss == null ? 0 : moraleLoss.intValue();
    }

    public final long getStartTime() {
        // Returns 0L when unset, so for a record missing only endTime, getEndTime() -
        // getStartTime() is negative whenever startTime is positive.
        return startTime == null ? 0L : startTime.longValue();
    }

    public final long getEndTime() {
        return endTime == null ? 0L : endTime.longValue();
    }

    public final int getWinnerFlag() {
        return winnerFlag == null ? 0 : winnerFlag.intValue();
    }

    public final int getLoserFlag() {
        return loserFlag == null ? 0 : loserFlag.intValue();
    }

    public final int getExpGain() {
        return expGain == null ? 0 : expGain.intValue();
    }

    public final int getBattleKind() {
        return battleKind == null ? 0 : battleKind.intValue();
    }

    public final Vector2 getAttacker() {
        // A fresh Vector2 is returned for an absent attacker and is not stored, so changes to it
        // are not kept.
        return attacker == null ? new Vector2() : attacker;
    }

    public final Vector2 getDefender() {
        return defender == null ? new Vector2() : defender;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this object, so Java serialization needs the public no-argument constructor
        // to create it first.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new TaskInfo();
    }

    public final Class typeClass() {
        return TaskInfo.class;
    }

    public final String messageName() {
        return TaskInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return TaskInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        // No field is required, so an empty record is accepted and reads as all zeros.
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        TaskInfo instance = (TaskInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 yields an int, so a wire value above 2147483647 is stored
                    // negative; for example, 4294967295 becomes -1.
                    instance.round = input.readUInt32();
                    break;
                case 20:
                    instance.attackerCount = input.readUInt32();
                    break;
                case 30:
                    instance.hpLoss = input.readUInt32();
                    break;
                case 40:
                    instance.moraleLoss = input.readUInt32();
                    break;
                case 50:
                    // Fields 50 and 60 are read as 64-bit values, and a later duplicate overwrites
                    // the earlier one.
                    instance.startTime = input.readUInt64();
                    break;
                case 60:
                    instance.endTime = input.readUInt64();
                    break;
                case 70:
                    instance.winnerFlag = input.readUInt32();
                    break;
                case 80:
                    instance.loserFlag = input.readUInt32();
                    break;
                case 90:
                    instance.expGain = input.readUInt32();
                    break;
                case 100:
                    instance.battleKind = input.readUInt32();
                    break;
                case 110:
                    // Passing the held value merges a repeated field 110 into the same Vector2
                    // instead of creating another.
                    instance.attacker = (Vector2) input.mergeObject(instance.attacker, Vector2.getSchema());
                    break;
                case 120:
                    instance.defender = (Vector2) input.mergeObject(instance.defender, Vector2.getSchema());
                    break;
                default:
                    // Any other number, including one that is not a multiple of 10, is passed to
                    // the input to be skipped.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        TaskInfo instance = (TaskInfo) message;
        // Each null check guards the unboxing in the write call; a record with only round and
        // battleKind set writes fields 10 and 100.
        if (instance.round != null) {
            output.writeUInt32(10, instance.round, false);
        }
        if (instance.attackerCount != null) {
            output.writeUInt32(20, instance.attackerCount, false);
        }
        if (instance.hpLoss != null) {
            output.writeUInt32(30, instance.hpLoss, false);
        }
        if (instance.moraleLoss != null) {
            output.writeUInt32(40, instance.moraleLoss, false);
        }
        if (instance.startTime != null) {
            output.writeUInt64(50, instance.startTime, false);
        }
        if (instance.endTime != null) {
            output.writeUInt64(60, instance.endTime, false);
        }
        if (instance.winnerFlag != null) {
            output.writeUInt32(70, instance.winnerFlag, false);
        }
        if (instance.loserFlag != null) {
            output.writeUInt32(80, instance.loserFlag, false);
        }
        if (instance.expGain != null) {
            output.writeUInt32(90, instance.expGain, false);
        }
        if (instance.battleKind != null) {
            output.writeUInt32(100, instance.battleKind, false);
        }
        if (instance.attacker != null) {
            // The false flag marks the nested field as single, not repeated.
            output.writeObject(110, instance.attacker, Vector2.getSchema(), false);
        }
        if (instance.defender != null) {
            output.writeObject(120, instance.defender, Vector2.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        // Field names are just the decimal numbers; for example, 70 maps to "70".
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        // Parses the name back to its number; a non-numeric name throws NumberFormatException.
        return Integer.parseInt(name);
    }
}
