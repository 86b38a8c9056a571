/*
 * Carries a set of numeric stats (fields 10 to 50 and 70) plus a repeated list of Record messages
 * at field 60, acting as its own protostuff Schema through the shared SCHEMA. Each scalar is a
 * boxed value that stays null until read; its getter substitutes 0, and writeTo emits only
 * non-null values, in ascending field-number order. mergeFrom appends one Record per field-60
 * occurrence. Java serialization reuses the same read and write paths via GraphIOUtil.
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
import java.util.Iterator;
import java.util.List;

public final class StatsSummary implements Message, Schema, Externalizable {

    static final StatsSummary SCHEMA = new StatsSummary();

    private Integer level;
    public final Integer getLevel() {
        // An absent level and a level read as 0 both return 0 here; only the null field tells them
        // apart.
        return level == null ? 0 : level;
    }

    private Integer rank;
    public final Integer getRank() {
        return rank == null ? 0 : rank;
    }

    private Long expireTime;
    public final Long getExpireTime() {
        return expireTime == null ? 0L : expireTime;
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    private Long updateTime;
    public final Long getUpdateTime() {
        return updateTime == null ? 0L : updateTime;
    }

    private Integer total;
    public final Integer getTotal() {
        return total == null ? 0 : total;
    }

    /**
     * Null until the first Record is read, which hasRecords reports. While it is null, getRecords
     * hands back a new, unstored empty list.
     */
    private List records;
    public final boolean hasRecords() {
        return records != null;
    }
    @SuppressWarnings("unchecked")
    public final List getRecords() {
        return records == null ? new ArrayList() : records;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    private Long seed;
    public final Long getSeed() {
        return seed == null ? 0L : seed;
    }

    @Override
    public final boolean isInitialized(Object message) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void mergeFrom(Input input, Object message) throws IOException {
        final StatsSummary _proto = (StatsSummary) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 yields a Java int, so an unsigned value above 2147483647 shows up
                    // negative. For example, 4294967295 reads as -1, and writeUInt32 sends the
                    // same bits back.
                    _proto.level = input.readUInt32();
                    break;
                case 20:
                    _proto.rank = input.readUInt32();
                    break;
                case 30:
                    // readUInt64 returns a Java long, so values above Long.MAX_VALUE come back
                    // negative in the same way.
                    _proto.expireTime = input.readUInt64();
                    break;
                case 40:
                    _proto.updateTime = input.readUInt64();
                    break;
                case 50:
                    _proto.total = input.readUInt32();
                    break;
                case 60:
                    if (_proto.records == null) {
						_proto.records = new ArrayList();
					}
                    // mergeObject with null builds a fresh Record for each occurrence, so records
                    // accumulate in wire order.
                    _proto.records.add(input.mergeObject(null, Record.getSchema()));
                    break;
                case 70:
                    // If a scalar field appears more than once, each read overwrites the previous
                    // one, so the last value wins.
                    _proto.seed = input.readUInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final String messageFullName() {
        return StatsSummary.class.getName();
    }

    @Override
    public final String messageName() {
        return StatsSummary.class.getSimpleName();
    }

    @Override
    public final Object newMessage() {
        return new StatsSummary();
    }

    @Override
    public final void readExternal(ObjectInput objectinput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, this);
    }

    @Override
    public final Class<StatsSummary> typeClass() {
        return StatsSummary.class;
    }

    @Override
    public final void writeExternal(ObjectOutput objectoutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void writeTo(Output output, Object message) throws IOException {
        final StatsSummary _proto = (StatsSummary) message;
        // A field that was never set is left off the wire and reads back as null, while an
        // explicit 0 is written and survives.
        if (_proto.level != null) {
            output.writeUInt32(10, _proto.level, false);
        }
        if (_proto.rank != null) {
            output.writeUInt32(20, _proto.rank, false);
        }
        if (_proto.expireTime != null) {
            output.writeUInt64(30, _proto.expireTime, false);
        }
        if (_proto.updateTime != null) {
            output.writeUInt64(40, _proto.updateTime, false);
        }
        if (_proto.total != null) {
            output.writeUInt32(50, _proto.total, false);
        }
        if (_proto.records != null) {
            for (final Iterator it = _proto.records.iterator(); it.hasNext(); ) {
                final Record next = (Record) it.next();
                // Null list entries are dropped, so the record count read back can be smaller than
                // the list that was written.
                if (next != null) {
                    output.writeObject(60, next, Record.getSchema(), true);
                }
            }
        }
        if (_proto.seed != null) {
            output.writeUInt64(70, _proto.seed, false);
        }
    }
}
