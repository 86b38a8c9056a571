/*
 * Protostuff message with a user id (field 10), a MachinePlayType enum (field 20) and a nested
 * Header2 reward description (field 30), with the instance acting as its own Schema. It has only
 * getters, so values arrive through mergeFrom, which reads fields in any order. mergeFrom turns
 * the enum number into a MachinePlayType with fromNumber and merges field 30 into any existing
 * Header2. writeTo sends the reward first, then the id and the type.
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
 * One lucky-draw result: the user who won, the machine type played and what was won.
 */
public final class RewardEntry implements Message, Schema, Externalizable {

    static final RewardEntry SCHEMA = new RewardEntry();

    private Header2 rewardInfo;

    public static Schema<RewardEntry> getSchema() {
        return SCHEMA;
    }

    private Integer userId;
    private MachinePlayType type;

    public RewardEntry() {
    }

    public final Integer getUserId() {
        return userId == null ? 0 : userId;
    }

    /**
     * Unlike the id getter, this one has no default and returns null when field 20 was not set.
     */
    public final MachinePlayType getType() {
        return type;
    }

    public final boolean hasRewardInfo() {
        return rewardInfo != null;
    }

    public final Header2 getRewardInfo() {
        // Use hasRewardInfo to tell a missing reward from an empty one, because an absent reward
        // comes back as a new Header2 that is not stored.
        return rewardInfo == null ? new Header2() : rewardInfo;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new RewardEntry();
    }

    public final Class typeClass() {
        return RewardEntry.class;
    }

    public final String messageName() {
        return RewardEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return RewardEntry.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        RewardEntry m = (RewardEntry) message;
        RewardEntry instance = (RewardEntry) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.userId = input.readUInt32();
                    break;
                case 20:
                    // The wire holds only the enum's number; writeTo sends back type.number, so
                    // fromNumber and that field must agree for a round trip.
                    instance.type = MachinePlayType.fromNumber(input.readEnum());
                    break;
                case 30:
                    m.rewardInfo = input.mergeObject(m.rewardInfo, Header2.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        RewardEntry m = (RewardEntry) message;
        // Field 30 is written ahead of fields 10 and 20; mergeFrom dispatches on each number, so
        // this order does not affect decoding.
        if (m.rewardInfo != null) {
            output.writeObject(30, m.rewardInfo, Header2.getSchema(), false);
        }
        RewardEntry instance = (RewardEntry) message;
        if (instance.userId != null) {
            output.writeUInt32(10, instance.userId, false);
        }
        if (instance.type != null) {
            output.writeEnum(20, instance.type.number, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
