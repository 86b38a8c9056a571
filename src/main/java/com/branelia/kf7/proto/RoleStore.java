/*
 * Holds a role's store data as ten optional scalar fields plus two repeated lists, and is its own
 * protostuff schema. writeTo emits the scalars under field numbers 10 to 90 and 120, writing
 * expireTime as a 64-bit varint and the rest as 32-bit ones. It emits every non-null list element
 * as its own field: 100 for a ResourceEntry, 110 for a RoleStatus. mergeFrom reverses this:
 * scalars are overwritten, and each occurrence of 100 or 110 appends a new entry, creating the
 * list on first use. Null fields and null list elements are left out of the output.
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
 * Store part of a role: resources, statuses and the store's counters and times.
 */
public final class RoleStore implements Message, Schema, Externalizable {

    /**
     * Schema-only instance whose own fields are never filled.
     */
    static final RoleStore SCHEMA = new RoleStore();

    private Integer rate;
    private Integer count;
    /**
     * The only 64-bit field: written with writeUInt64 and read with readUInt64, unlike the 32-bit
     * scalars around it.
     */
    private Long expireTime;
    private Integer sum;
    private Integer levelSum;
    private Integer limit;
    private Integer refreshTime;
    private Integer level;
    private Integer type;
    /**
     * Raw lists: mergeFrom fills resources with ResourceEntry objects and statuses with RoleStatus
     * objects, and writeTo hands each element to the matching schema, so elements must be of that
     * type.
     */
    private List resources;
    private List statuses;
    private Integer charge;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final boolean hasRate() {
        return rate != null;
    }

    /**
     * rate and type return a primitive int while the other scalar getters return boxed values; all
     * of them default to 0 when unset.
     */
    public final int getRate() {
        return rate == null ? 0 : rate;
    }

    public final RoleStore setRate(Integer rate) {
        this.rate = rate;
        return this;
    }

    public final boolean hasCount() {
        return count != null;
    }

    public final Integer getCount() {
        return count == null ? 0 : count;
    }

    public final RoleStore setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final Long getExpireTime() {
        return expireTime == null ? 0L : expireTime;
    }

    public final RoleStore setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public final Integer getSum() {
        return sum == null ? 0 : sum;
    }

    public final RoleStore setSum(Integer sum) {
        this.sum = sum;
        return this;
    }

    /**
     * levelSum has no setter; within this class only mergeFrom assigns it, and writeTo writes it
     * again once it has been decoded.
     */
    public final Integer getLevelSum() {
        return levelSum == null ? 0 : levelSum;
    }

    public final Integer getLimit() {
        return limit == null ? 0 : limit;
    }

    public final RoleStore setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public final Integer getRefreshTime() {
        return refreshTime == null ? Integer.valueOf(0) : refreshTime;
    }

    public final RoleStore setRefreshTime(Integer refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public final Integer getLevel() {
        return level == null ? 0 : level;
    }

    public final RoleStore setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public final int getType() {
        return type == null ? 0 : type;
    }

    public final RoleStore setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * When the list is set, the stored list itself is returned, so adding to it changes what
     * writeTo emits; when it is unset, the fresh empty list is not kept and additions to it are
     * lost.
     */
    public final List getResources() {
        return resources == null ? new ArrayList() : resources;
    }

    /**
     * Same rule as getResources; since neither list has a setter, both are filled only by
     * mergeFrom.
     */
    public final List getStatuses() {
        return statuses == null ? new ArrayList() : statuses;
    }

    /**
     * The gold the role has charged in all.
     */
    public final int getCharge() {
        return charge == null ? 0 : charge;
    }

    public final RoleStore setCharge(Integer charge) {
        this.charge = charge;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleStore m = (RoleStore) obj;
        if (m.rate != null) {
            output.writeUInt32(10, m.rate.intValue(), false);
        }
        if (m.count != null) {
            output.writeUInt32(20, m.count.intValue(), false);
        }
        if (m.expireTime != null) {
            output.writeUInt64(30, m.expireTime.longValue(), false);
        }
        if (m.sum != null) {
            output.writeUInt32(40, m.sum.intValue(), false);
        }
        if (m.levelSum != null) {
            output.writeUInt32(50, m.levelSum.intValue(), false);
        }
        if (m.limit != null) {
            output.writeUInt32(60, m.limit.intValue(), false);
        }
        if (m.refreshTime != null) {
            output.writeUInt32(70, m.refreshTime.intValue(), false);
        }
        if (m.level != null) {
            output.writeUInt32(80, m.level.intValue(), false);
        }
        if (m.type != null) {
            output.writeUInt32(90, m.type.intValue(), false);
        }
        // Each element becomes its own field 100 with repeated set to true, in list order; null
        // entries are dropped, so a list [a, null, b] writes two entries and reads back as [a, b].
        if (m.resources != null) {
            for (Object o : m.resources) {
                if (o != null) {
                    output.writeObject(100, o, ResourceEntry.getSchema(), true);
                }
            }
        }
        // Statuses use the same per-element encoding under field 110.
        if (m.statuses != null) {
            for (Object o : m.statuses) {
                if (o != null) {
                    output.writeObject(110, o, RoleStatus.getSchema(), true);
                }
            }
        }
        // Charge comes after the lists on the wire; that order does not matter to mergeFrom, which
        // switches on each number as it arrives.
        if (m.charge != null) {
            output.writeUInt32(120, m.charge.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleStore m = (RoleStore) obj;
        // Reading into an existing RoleStore keeps the old list entries: merging a message with
        // two resources into a store that already holds three leaves five, while scalar fields
        // take the new value.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.rate = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.count = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.expireTime = Long.valueOf(input.readUInt64());
                    break;
                case 40:
                    m.sum = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.levelSum = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.limit = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.refreshTime = Integer.valueOf(input.readUInt32());
                    break;
                case 80:
                    m.level = Integer.valueOf(input.readUInt32());
                    break;
                case 90:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 100:
                    // The list is created only when the first element arrives, so a store with no
                    // field 100 keeps resources null, and getResources then returns an unstored
                    // empty list.
                    if (m.resources == null) {
                        m.resources = new ArrayList();
                    }
                    // mergeObject with null builds a fresh ResourceEntry through its schema, so
                    // each occurrence becomes a separate element.
                    m.resources.add(input.mergeObject(null, ResourceEntry.getSchema()));
                    break;
                case 110:
                    if (m.statuses == null) {
                        m.statuses = new ArrayList();
                    }
                    // Statuses follow the same path: one new RoleStatus per field 110, appended in
                    // the order read.
                    m.statuses.add(input.mergeObject(null, RoleStatus.getSchema()));
                    break;
                case 120:
                    m.charge = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Numbers outside the twelve known fields are skipped by the input.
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
        return RoleStore.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleStore.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleStore.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleStore();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // Every field is optional, so any decoded store passes this check.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        // Inverse of getFieldName: "120" maps to 120, and a name that is not a decimal integer
        // throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Java serialization writes the same protostuff bytes with a length prefix, and
        // readExternal merges them back into this instance.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
