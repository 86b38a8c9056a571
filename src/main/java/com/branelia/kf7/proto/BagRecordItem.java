/*
 * Wraps a single BagRecord under tag 10 and reads and writes it in protostuff format through
 * BagRecord's shared schema. The record is optional. hasRecord reports whether one is held, and
 * getRecord falls back to an unstored empty record. The class is also its own schema and
 * Externalizable.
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
 * Wrapper of one BagRecord, as listed by NoticeEntry.fromList.
 */
public final class BagRecordItem implements Message, Schema, Externalizable {

    static final BagRecordItem SCHEMA = new BagRecordItem();

    private BagRecord record;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * True only when a record was set or read; getRecord never returns null, so this check is the
     * way to detect absence.
     */
    public final boolean hasRecord() {
        return record != null;
    }

    public final BagRecord getRecord() {
        // A new, unstored BagRecord when absent.
        return record == null ? new BagRecord() : record;
    }

    /**
     * Passing null clears the record, and writeTo then leaves tag 10 out entirely.
     */
    public final BagRecordItem setRecord(BagRecord record) {
        this.record = record;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BagRecordItem m = (BagRecordItem) obj;
        if (m.record != null) {
            output.writeObject(10, m.record, BagRecord.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BagRecordItem m = (BagRecordItem) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.record = input.mergeObject(m.record, BagRecord.getSchema());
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
        return BagRecordItem.class.getName();
    }

    @Override
    public final String messageName() {
        return BagRecordItem.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BagRecordItem.class;
    }

    @Override
    public final Object newMessage() {
        return new BagRecordItem();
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
     * Java serialization goes through the delimited graph format, with this object serving as both
     * message and schema.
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
