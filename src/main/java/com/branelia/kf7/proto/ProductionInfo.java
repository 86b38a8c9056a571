/*
 * Describes one production entry as a protostuff message that is also its own schema: a 64-bit
 * unsigned id on field 10, eight unsigned 32-bit values on fields 20 to 90, and two nested
 * messages on fields 100 and 110. mergeFrom fills the fields by number and writeTo emits only
 * those that are set. The getters turn any unset field into 0 or a fresh empty object, so callers
 * never see null. Java serialization goes through readExternal and writeExternal, which wrap the
 * same schema in a length-delimited graph.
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
 * Production state read by ProductionTask.fromMessage, with its rewards and the building slot it
 * works in.
 */
public final class ProductionInfo implements Message, Schema, Externalizable {

    /**
     * Shared instance that getSchema and cachedSchema hand out; mergeFrom and writeTo act on their
     * message argument, so this object's own fields are not used for that.
     */
    static final ProductionInfo SCHEMA = new ProductionInfo();

    /**
     * Nested messages stay null until field 100 or 110 is decoded; hasReward and hasDetail tell an
     * absent part from an empty one.
     */
    private RewardBundleInfo reward;
    private EntryInfo detail;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Scalars stay null until mergeFrom meets their number, and writeTo leaves null ones out, so
     * absence survives a round trip even though the getters report it as 0.
     */
    private Long uid;
    private Integer level;
    private Integer typeId;
    private Integer cost;
    private Integer time;
    private Integer count;
    private Integer max;
    private Integer speed;
    private Integer finish;

    /**
     * Public no-argument constructor, needed by Externalizable and used by newMessage.
     */
    public ProductionInfo() {
    }

    public final Long getUid() {
        return uid == null ? 0L : uid;
    }

    public final Integer getLevel() {
        return level == null ? 0 : level;
    }

    public final Integer getTypeId() {
        return typeId == null ? 0 : typeId;
    }

    public final Integer getCost() {
        return cost == null ? 0 : cost;
    }

    public final Integer getTime() {
        return time == null ? 0 : time;
    }

    public final Integer getCount() {
        return count == null ? 0 : count;
    }

    public final Integer getMax() {
        return max == null ? 0 : max;
    }

    public final Integer getSpeed() {
        return speed == null ? 0 : speed;
    }

    public final Integer getFinish() {
        return finish == null ? 0 : finish;
    }

    public final boolean hasReward() {
        return reward != null;
    }

    /**
     * When reward is absent a new empty bundle is returned and not stored, so changes made to it
     * are lost; check hasReward first.
     */
    public final RewardBundleInfo getReward() {
        return reward == null ? new RewardBundleInfo() : reward;
    }

    public final boolean hasDetail() {
        return detail != null;
    }

    public final EntryInfo getDetail() {
        return detail == null ? new EntryInfo() : detail;
    }

    /**
     * Reads a length-delimited graph from the stream and merges it into this object, which also
     * serves as the schema.
     */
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
        return new ProductionInfo();
    }

    public final Class typeClass() {
        return ProductionInfo.class;
    }

    public final String messageName() {
        return ProductionInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return ProductionInfo.class.getName();
    }

    /**
     * Returns true for any message, because no field is required.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        ProductionInfo m = (ProductionInfo) message;
        ProductionInfo instance = (ProductionInfo) message;
        // readFieldNumber returns 0 at the end of the message, and that is the only way out of the
        // loop; a scalar number seen twice keeps the last value.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                // uid is read as an unsigned 64-bit varint. Fields 20 to 90 are read as unsigned
                // 32-bit into an int, so a wire value above 2147483647 arrives as a negative
                // Integer.
                case 10:
                    instance.uid = input.readUInt64();
                    break;
                case 20:
                    instance.level = input.readUInt32();
                    break;
                case 30:
                    instance.typeId = input.readUInt32();
                    break;
                case 40:
                    instance.cost = input.readUInt32();
                    break;
                case 50:
                    instance.time = input.readUInt32();
                    break;
                case 60:
                    instance.count = input.readUInt32();
                    break;
                case 70:
                    instance.max = input.readUInt32();
                    break;
                case 80:
                    instance.speed = input.readUInt32();
                    break;
                case 90:
                    instance.finish = input.readUInt32();
                    break;
                case 100:
                    // mergeObject merges into the reward already held, so a second field 100
                    // combines with the first instead of replacing it; when reward is null it
                    // creates a new bundle.
                    m.reward = input.mergeObject(m.reward, RewardBundleInfo.getSchema());
                    break;
                case 110:
                    m.detail = input.mergeObject(m.detail, EntryInfo.getSchema());
                    break;
                // Numbers not listed go to handleUnknownField, so decoding can move past them.
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Nested messages are written before the scalars. mergeFrom dispatches by number, so this
     * order does not change what is read back.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        ProductionInfo m = (ProductionInfo) message;
        if (m.reward != null) {
            output.writeObject(100, m.reward, RewardBundleInfo.getSchema(), false);
        }
        if (m.detail != null) {
            output.writeObject(110, m.detail, EntryInfo.getSchema(), false);
        }
        ProductionInfo instance = (ProductionInfo) message;
        if (instance.uid != null) {
            output.writeUInt64(10, instance.uid, false);
        }
        if (instance.level != null) {
            output.writeUInt32(20, instance.level, false);
        }
        if (instance.typeId != null) {
            output.writeUInt32(30, instance.typeId, false);
        }
        if (instance.cost != null) {
            output.writeUInt32(40, instance.cost, false);
        }
        if (instance.time != null) {
            output.writeUInt32(50, instance.time, false);
        }
        if (instance.count != null) {
            output.writeUInt32(60, instance.count, false);
        }
        if (instance.max != null) {
            output.writeUInt32(70, instance.max, false);
        }
        if (instance.speed != null) {
            output.writeUInt32(80, instance.speed, false);
        }
        if (instance.finish != null) {
            output.writeUInt32(90, instance.finish, false);
        }
    }

    /**
     * Field names are just the decimal numbers, so 20 maps to "20" and back; getFieldNumber throws
     * NumberFormatException for any other name.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
