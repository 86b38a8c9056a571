/*
 * Holds a message of a timestamp, a level, a single Detail2, a single EntryInfo and a repeated
 * list of BuildingEffectInfo, and acts as its own protostuff Schema. writeTo emits only set fields
 * by number, and mergeFrom maps those numbers back, merging into existing sub-messages and
 * appending list entries. Getters give 0 or a new, unstored empty object for unset values, and
 * hasInfo reports whether info was actually set. Java serialization goes through GraphIOUtil using
 * this same schema.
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

public final class ReportEnvelope implements Message, Schema, Externalizable {

    /**
     * Shared instance returned by schema() and cachedSchema() as the Schema for every
     * ReportEnvelope.
     */
    static final ReportEnvelope schema = new ReportEnvelope();

    /**
     * Fields are boxed or references so that null means "absent"; level is written and read but
     * has no getter.
     */
    private Long timestamp;
    private Integer level;
    private Detail2 detail;
    private EntryInfo info;
    private List entries;

    public ReportEnvelope() {
    }

    public Long getTimestamp() {
        return (timestamp == null) ? 0 : timestamp;
    }

    public Detail2 getDetail() {
        // An unset detail yields a new empty Detail2 on each call that is not stored, so edits to
        // it are not kept.
        return (detail == null) ? new Detail2() : detail;
    }

    public boolean hasInfo() {
        // getInfo never returns null, so this is the way to tell an unset info from an empty one.
        return info != null;
    }

    public EntryInfo getInfo() {
        return (info == null) ? new EntryInfo() : info;
    }

    public List getEntries() {
        // The fallback list is new per call and not stored, so adding to it does not change the
        // message.
        return (entries == null) ? new ArrayList() : entries;
    }

    // <editor-fold defaultstate="collapsed" desc="Schema Methods">
    public static Schema schema() {
        return schema;
    }

    public Schema cachedSchema() {
        return schema;
    }

    public Object newMessage() {
        return new ReportEnvelope();
    }

    public Class typeClass() {
        return ReportEnvelope.class;
    }

    public String messageName() {
        return ReportEnvelope.class.getSimpleName();
    }

    public String messageFullName() {
        return ReportEnvelope.class.getName();
    }

    public boolean isInitialized(Object message) {
        return true;
    }

    public String getFieldName(int number) {
        // Field names are the decimal field numbers, for example "210" for entries; getFieldNumber
        // throws NumberFormatException for other text.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Writes set fields in ascending number order; these numbers must match the cases in
     * mergeFrom.
     */
    public void writeTo(Output output, Object message) throws IOException {
        ReportEnvelope info = (ReportEnvelope) message;

        if (info.timestamp != null)
            output.writeUInt64(10, info.timestamp, false);

        if (info.level != null)
            output.writeUInt32(20, info.level, false);

        if (info.detail != null) {
            output.writeObject(100, info.detail, Detail2.getSchema(), false);
        }

        if (info.info != null) {
            // info is a single EntryInfo under field 200, separate from the repeated
            // BuildingEffectInfo entries under field 210.
            output.writeObject(200, info.info, EntryInfo.getSchema(), false);
        }

        if (info.entries != null) {
            // Each non-null element becomes its own field-210 entry with repeated set to true;
            // null elements are skipped, and a non-BuildingEffectInfo element throws
            // ClassCastException.
            for (Iterator i = info.entries.iterator(); i.hasNext();) {
                BuildingEffectInfo entryInfo = (BuildingEffectInfo) i.next();

                if (entryInfo != null)
                    output.writeObject(210, entryInfo, BuildingEffectInfo
                            .getSchema(), true);
            }
        }
    }

    public void mergeFrom(Input input, Object message) throws IOException {
        ReportEnvelope info = (ReportEnvelope) message;
        // Reads until readFieldNumber returns 0 at the end of the message.
        for (int number = input.readFieldNumber(this);; number = input
                .readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    info.timestamp = input.readUInt64();
                    break;

                case 20:
                    info.level = input.readUInt32();
                    break;

                case 100:
                    info.detail = input.mergeObject(info.detail, Detail2
                            .getSchema());
                    break;

                case 200:
                    // Passing the current info lets a second field-200 entry merge into the
                    // existing EntryInfo instead of replacing it.
                    info.info = input.mergeObject(info.info, EntryInfo
                            .getSchema());
                    break;

                case 210:
                    // The list is created on the first field-210 entry and extended by later ones,
                    // so a message without entries keeps entries null.
                    if (info.entries == null)
                        info.entries = new ArrayList();

                    info.entries.add(input.mergeObject(null,
                            BuildingEffectInfo.getSchema()));
                    break;

                default:
                    // Unknown field numbers are passed to handleUnknownField instead of ending the
                    // read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Java Serialization">
    public void readExternal(ObjectInput in) throws IOException {
        // Fills this instance from the length-delimited graph data that writeExternal writes.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    // </editor-fold>
}
