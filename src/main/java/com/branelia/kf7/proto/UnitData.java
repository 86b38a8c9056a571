/*
 * Maps a record of seven optional scalar fields and a repeated list of nested HeroInfo messages
 * onto the protostuff wire format, using tags 10 to 80 in steps of ten. The class is message and
 * schema at once, with the shared SCHEMA instance driving writeTo and mergeFrom for every object
 * of the type. Getters turn absent values into 0 or an empty list, while the has-methods tell an
 * absent value apart from a real zero. Java serialization reuses the same schema through
 * GraphIOUtil.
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
 * One formation unit: its id, hero id, item type and id, level, count, bonus and the arm props.
 */
public final class UnitData implements Message, Schema, Externalizable {

    /**
     * Shared schema instance. The schema methods only touch the message passed to them.
     */
    static final UnitData SCHEMA = new UnitData();

    private Integer id;
    private Long pid;
    private Integer itemType;
    private Integer itemId;
    private Integer level;
    private Integer count;
    private Integer bonus;
    private List items;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Returns 0 for an unset id. The boxed field keeps null so that writeTo can leave the field
     * off the wire.
     */
    public final int getId() {
        return id == null ? 0 : id;
    }

    public final UnitData setId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * pid and itemType have no setter, so inside this class only mergeFrom fills them.
     */
    public final long getPid() {
        return pid == null ? 0L : pid;
    }

    public final int getItemType() {
        return itemType == null ? 0 : itemType;
    }

    /**
     * Only itemId, count and items have a has-method, so only they can tell a value that was never
     * set from a real 0.
     */
    public final boolean hasItemId() {
        return itemId != null;
    }

    public final int getItemId() {
        return itemId == null ? 0 : itemId;
    }

    public final UnitData setItemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    public final int getLevel() {
        return level == null ? 0 : level;
    }

    public final UnitData setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public final boolean hasCount() {
        return count != null;
    }

    public final int getCount() {
        return count == null ? 0 : count;
    }

    public final UnitData setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final int getBonus() {
        return bonus == null ? 0 : bonus;
    }

    public final UnitData setBonus(Integer bonus) {
        this.bonus = bonus;
        return this;
    }

    public final boolean hasItems() {
        return items != null;
    }

    /**
     * The fresh list returned when items is null is not stored, so adding to it does not change
     * this message. Call setItems to attach a list.
     */
    public final List getItems() {
        return items == null ? new ArrayList() : items;
    }

    public final UnitData setItems(List items) {
        this.items = items;
        return this;
    }

    /**
     * Writes every non-null field under its tag. The list goes out as one tag-80 entry per
     * element, with repeated set to true.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        UnitData m = (UnitData) obj;
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.pid != null) {
            output.writeUInt64(20, m.pid.longValue(), false);
        }
        if (m.itemType != null) {
            output.writeUInt32(30, m.itemType.intValue(), false);
        }
        if (m.itemId != null) {
            output.writeUInt32(40, m.itemId.intValue(), false);
        }
        if (m.level != null) {
            output.writeUInt32(50, m.level.intValue(), false);
        }
        if (m.count != null) {
            output.writeUInt32(60, m.count.intValue(), false);
        }
        if (m.bonus != null) {
            output.writeUInt32(70, m.bonus.intValue(), false);
        }
        if (m.items != null) {
            for (Object o : m.items) {
                // Null elements are skipped, so the number of entries read back can be smaller
                // than the size of the list written.
                if (o != null) {
                    output.writeObject(80, o, HeroInfo.getSchema(), true);
                }
            }
        }
    }

    /**
     * Reads tags until 0. Scalar tags overwrite the current value, tag 80 appends to the list, and
     * unknown tags go to handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        UnitData m = (UnitData) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.pid = Long.valueOf(input.readUInt64());
                    break;
                case 30:
                    m.itemType = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.itemId = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.level = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.count = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.bonus = Integer.valueOf(input.readUInt32());
                    break;
                case 80:
                    // The list is created on the first tag-80 entry, so items stays null and
                    // hasItems stays false when no entries arrive.
                    if (m.items == null) {
                        m.items = new ArrayList();
                    }
                    // Each entry is merged into null, so it becomes a new HeroInfo message
                    // appended in wire order. When merging into a message that already has items,
                    // the new entries are added after the existing ones.
                    m.items.add(input.mergeObject(null, HeroInfo.getSchema()));
                    break;
                default:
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
        return UnitData.class.getName();
    }

    @Override
    public final String messageName() {
        return UnitData.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return UnitData.class;
    }

    @Override
    public final Object newMessage() {
        return new UnitData();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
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
