/*
 * Pairs a uint64 id (field 10) with one nested SiegeRecordMsg (field 20) for protostuff encoding.
 * Setters return this so calls chain, for example new SiegeEntryMsg().setId(5L).setRecord(r).
 * writeTo skips null fields and mergeFrom fills them. The Externalizable methods reuse both
 * through GraphIOUtil.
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
 * One siege entry: its id and the record it holds.
 */
public final class SiegeEntryMsg implements Message, Schema, Externalizable {

    static final SiegeEntryMsg SCHEMA = new SiegeEntryMsg();

    private Long id;
    private SiegeRecordMsg record;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final long getId() {
        // Absent and 0 both give 0L, because no has-method covers the id.
        return id == null ? 0L : id;
    }

    public final SiegeEntryMsg setId(Long id) {
        // Passing null clears the id, so writeTo leaves out field 10.
        this.id = id;
        return this;
    }

    public final boolean hasRecord() {
        // Tells an absent record apart from an empty one, which getRecord cannot do because it
        // then returns a new object.
        return record != null;
    }

    public final SiegeRecordMsg getRecord() {
        // A new, unstored SiegeRecordMsg when absent.
        return record == null ? new SiegeRecordMsg() : record;
    }

    public final SiegeEntryMsg setRecord(SiegeRecordMsg record) {
        // Keeps the reference, so later changes to the record show up in what this message writes.
        this.record = record;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        SiegeEntryMsg m = (SiegeEntryMsg) obj;
        if (m.id != null) {
            // Written only when set, and mergeFrom reads it back with readUInt64.
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.record != null) {
            output.writeObject(20, m.record, SiegeRecordMsg.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        SiegeEntryMsg m = (SiegeEntryMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A repeated id field keeps the last value read.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    // Merges into any record already present, so two field-20 parts of a stream
                    // end up in one record.
                    m.record = input.mergeObject(m.record, SiegeRecordMsg.getSchema());
                    break;
                default:
                    // Unlisted field numbers are skipped by the input.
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
        return SiegeEntryMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return SiegeEntryMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return SiegeEntryMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new SiegeEntryMsg();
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
        // Field names are decimal numbers, so a non-numeric name throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so fields already set stay unless the stream carries them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
