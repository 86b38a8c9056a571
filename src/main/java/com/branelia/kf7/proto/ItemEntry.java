/*
 * Serializes ten uint32 numbers on protostuff fields 10 to 100, with the class serving as its own
 * schema. mergeFrom reads each number into its field until the end marker 0, and writeTo writes
 * back each field that holds a value. The getters return 0 for any field that never arrived. No
 * setters exist, so an ItemEntry is filled only by merging from input. The Externalizable hooks
 * send Java serialization through the same schema.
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
 * A battle entry of a stage or dungeon: its id, the battle id and a slot, and the progress of one
 * mode of that battle (its CampaignMode number, state, times played, most times allowed) with the
 * battle's open and close times in seconds.
 */
public final class ItemEntry implements Message, Schema, Externalizable {

    /**
     * Single schema instance shared by all ItemEntry objects. Its own fields are never filled.
     */
    static final ItemEntry SCHEMA = new ItemEntry();

    /**
     * Each of these fields stays null until its field number is read. For example, a message
     * holding only field 60 = 3 gives getTimes() 3 and getMaxTimes() 0.
     */
    private Integer mode;
    private Integer state;
    private Integer times;
    private Integer maxTimes;
    private Integer openTime;
    private Integer closeTime;
    private Integer score;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Fields 10, 20 and 30, read and written together with the ones above.
     */
    private Integer id;
    private Integer battleId;
    private Integer slot;

    public ItemEntry() {
    }

    /**
     * These three getters return a boxed Integer, while the ones below return int. Both forms give
     * 0 when the field is unset.
     */
    public final Integer getId() {
        return id == null ? 0 : id;
    }

    public final Integer getBattleId() {
        return battleId == null ? 0 : battleId;
    }

    public final Integer getSlot() {
        return slot == null ? 0 : slot;
    }

    public final int getMode() {
        return mode == null ? 0 : mode;
    }

    public final int getState() {
        return state == null ? 0 : state;
    }

    public final int getTimes() {
        return times == null ? 0 : times;
    }

    public final int getMaxTimes() {
        return maxTimes == null ? 0 : maxTimes;
    }

    public final int getOpenTime() {
        // The value comes from a uint32 read into an int, so times past 2147483647 would show as
        // negative.
        return openTime == null ? 0 : openTime;
    }

    public final int getCloseTime() {
        return closeTime == null ? 0 : closeTime;
    }

    /**
     * The best score (stars) the player has reached in the mode; 0 while none.
     */
    public final int getScore() {
        return score == null ? 0 : score;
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
        return new ItemEntry();
    }

    public final Class typeClass() {
        return ItemEntry.class;
    }

    public final String messageName() {
        return ItemEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return ItemEntry.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ItemEntry m = (ItemEntry) message;
        // m and instance refer to the same object, so every case below writes into the one message
        // passed in.
        ItemEntry instance = (ItemEntry) message;
        // A number met twice keeps the last value. Unknown numbers are skipped through
        // handleUnknownField.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.id = input.readUInt32();
                    break;
                case 20:
                    instance.battleId = input.readUInt32();
                    break;
                case 30:
                    instance.slot = input.readUInt32();
                    break;
                case 40:
                    m.mode = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.state = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.times = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.maxTimes = Integer.valueOf(input.readUInt32());
                    break;
                case 80:
                    m.openTime = Integer.valueOf(input.readUInt32());
                    break;
                case 90:
                    m.closeTime = Integer.valueOf(input.readUInt32());
                    break;
                case 100:
                    m.score = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Fields 40 to 100 are written before 10 to 30. mergeFrom accepts any order, since it
     * dispatches on each number as it comes.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        ItemEntry m = (ItemEntry) message;
        if (m.mode != null) {
            output.writeUInt32(40, m.mode.intValue(), false);
        }
        if (m.state != null) {
            output.writeUInt32(50, m.state.intValue(), false);
        }
        if (m.times != null) {
            output.writeUInt32(60, m.times.intValue(), false);
        }
        if (m.maxTimes != null) {
            output.writeUInt32(70, m.maxTimes.intValue(), false);
        }
        if (m.openTime != null) {
            output.writeUInt32(80, m.openTime.intValue(), false);
        }
        if (m.closeTime != null) {
            output.writeUInt32(90, m.closeTime.intValue(), false);
        }
        if (m.score != null) {
            output.writeUInt32(100, m.score.intValue(), false);
        }
        // Same object as m. The remaining three fields are written last, each only when set.
        ItemEntry instance = (ItemEntry) message;
        if (instance.id != null) {
            output.writeUInt32(10, instance.id, false);
        }
        if (instance.battleId != null) {
            output.writeUInt32(20, instance.battleId, false);
        }
        if (instance.slot != null) {
            output.writeUInt32(30, instance.slot, false);
        }
    }

    /**
     * Names are the decimal field numbers, e.g. 100 maps to "100".
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
