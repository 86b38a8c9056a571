/*
 * Pairs an item id under tag 10 with a nested ItemInfo under tag 20 and converts the pair to and
 * from protostuff format. Both fields are optional. writeTo leaves out any that are null, and
 * mergeFrom sets only the tags it finds. The shared SCHEMA serves as the schema for
 * BagRecordItem's nested record.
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
 * One item record of a bag: the item id and the item's info (code, total and message).
 */
public final class BagRecord implements Message, Schema, Externalizable {

    /**
     * Stateless schema instance; serialization works on the object passed in, not on this one.
     */
    static final BagRecord SCHEMA = new BagRecord();

    private Integer itemId;
    private ItemInfo itemInfo;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Only this check tells an unset id apart from an id of 0, since getItemId reports both as 0.
     */
    public final boolean hasItemId() {
        return itemId != null;
    }

    public final int getItemId() {
        return itemId == null ? 0 : itemId;
    }

    public final BagRecord setItemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    public final ItemInfo getItemInfo() {
        // A new, unstored ItemInfo when absent.
        return itemInfo == null ? new ItemInfo() : itemInfo;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BagRecord m = (BagRecord) obj;
        if (m.itemId != null) {
            output.writeUInt32(10, m.itemId.intValue(), false);
        }
        if (m.itemInfo != null) {
            output.writeObject(20, m.itemInfo, ItemInfo.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BagRecord m = (BagRecord) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.itemId = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.itemInfo = input.mergeObject(m.itemInfo, ItemInfo.getSchema());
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
        return BagRecord.class.getName();
    }

    @Override
    public final String messageName() {
        return BagRecord.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BagRecord.class;
    }

    @Override
    public final Object newMessage() {
        return new BagRecord();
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

    /**
     * Writes the delimited graph form with this object as both message and schema, which
     * readExternal reads back.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
