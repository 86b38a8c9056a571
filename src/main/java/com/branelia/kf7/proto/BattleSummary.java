/*
 * Holds one message made of a timestamp, three Detail2 sub-messages, a repeated list of ItemEntry2
 * and five 32-bit values, and acts as its own protostuff Schema, so one class carries both the
 * data and its encoding. writeTo emits each non-null field under a fixed field number, and
 * mergeFrom maps those same numbers back onto fields. The numbers in the two methods must stay
 * matched whenever a field is added or renumbered. Getters hide unset values behind 0 or a new
 * empty object. Java serialization goes through the same schema using GraphIOUtil's delimited
 * graph format.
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

public final class BattleSummary implements Message, Schema, Externalizable {

    /**
     * Shared instance handed out by schema() and cachedSchema(); callers use it as the Schema for
     * every BattleSummary, not as a data holder.
     */
    static final BattleSummary schema = new BattleSummary();

    /**
     * Every field is boxed so that null can mean "not set": writeTo skips null fields and
     * mergeFrom leaves fields that are absent from the input as null.
     */
    private Long timestamp;
    private Detail2 base;
    private Detail2 extra;
    private Detail2 bonus;
    private List items;
    private Integer kind;
    private Integer state;
    private Integer page;
    private Integer total;
    private Integer offset;

    public BattleSummary() {
    }

    public Long getTimestamp() {
        // An unset timestamp reads as 0, so this getter cannot tell 0 apart from absent.
        return (timestamp == null) ? 0 : timestamp;
    }

    public Detail2 getBase() {
        // When base is unset, each call returns a new empty Detail2 that is not stored, so changes
        // made to it are not kept on this message; getExtra and getBonus behave the same way.
        return (base == null) ? new Detail2() : base;
    }

    public Detail2 getExtra() {
        return (extra == null) ? new Detail2() : extra;
    }

    public Detail2 getBonus() {
        return (bonus == null) ? new Detail2() : bonus;
    }

    public boolean hasItems() {
        // This is the only way to tell an absent list from an empty one, because getItems returns
        // an empty list in both cases.
        return items != null;
    }

    public List getItems() {
        // The fallback list is created on every call and is not stored, so adding to it does not
        // add items to the message.
        return (items == null) ? new ArrayList() : items;
    }

    public Integer getKind() {
        return (kind == null) ? 0 : kind;
    }

    public Integer getState() {
        return (state == null) ? 0 : state;
    }

    public Integer getPage() {
        return (page == null) ? 0 : page;
    }

    public Integer getTotal() {
        return (total == null) ? 0 : total;
    }

    public Integer getOffset() {
        return (offset == null) ? 0 : offset;
    }

    // <editor-fold defaultstate="collapsed" desc="Schema Methods">
    public static Schema schema() {
        return schema;
    }

    public Schema cachedSchema() {
        return schema;
    }

    public Object newMessage() {
        return new BattleSummary();
    }

    public Class typeClass() {
        return BattleSummary.class;
    }

    public String messageName() {
        return BattleSummary.class.getSimpleName();
    }

    public String messageFullName() {
        return BattleSummary.class.getName();
    }

    public boolean isInitialized(Object message) {
        // No field is required, so every instance counts as initialized.
        return true;
    }

    public String getFieldName(int number) {
        // Field names are the decimal field numbers, so field 220 is named "220"; getFieldNumber
        // reverses this and throws NumberFormatException for a non-numeric name.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Fields are written in ascending field-number order, and a null field writes nothing, so an
     * instance with nothing set writes no fields at all.
     */
    public void writeTo(Output output, Object message) throws IOException {
        BattleSummary summary = (BattleSummary) message;

        if (summary.timestamp != null)
            output.writeUInt64(70, summary.timestamp, false);

        if (summary.base != null) {
            output.writeObject(100, summary.base, Detail2.getSchema(), false);
        }

        if (summary.extra != null) {
            output.writeObject(110, summary.extra, Detail2.getSchema(), false);
        }

        if (summary.bonus != null) {
            output.writeObject(200, summary.bonus, Detail2.getSchema(), false);
        }

        if (summary.items != null) {
            // Each non-null element is written as its own field 210 with repeated set to true, and
            // null elements are skipped: for items [a, null, b], two field-210 entries are written
            // and mergeFrom rebuilds [a, b].
            for (Iterator i = summary.items.iterator(); i.hasNext();) {
                // Every element must be an ItemEntry2; any other type throws ClassCastException
                // here.
                ItemEntry2 entryInfo = (ItemEntry2) i.next();

                if (entryInfo != null)
                    output.writeObject(210, entryInfo, ItemEntry2.getSchema(),
                            true);
            }
        }

        if (summary.kind != null)
            output.writeUInt32(220, summary.kind, false);

        if (summary.state != null)
            output.writeUInt32(230, summary.state, false);

        if (summary.page != null)
            output.writeUInt32(240, summary.page, false);

        if (summary.total != null)
            output.writeUInt32(250, summary.total, false);

        if (summary.offset != null)
            output.writeUInt32(260, summary.offset, false);
    }

    public void mergeFrom(Input input, Object message) throws IOException {
        BattleSummary summary = (BattleSummary) message;
        // Loops until readFieldNumber returns 0, which marks the end of the message; scalar fields
        // are overwritten, so when a number appears twice the last value wins.
        for (int number = input.readFieldNumber(this);; number = input
                .readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 70:
                    summary.timestamp = input.readUInt64();
                    break;

                case 100:
                    // Passing the current base lets a repeated field 100 merge into the existing
                    // object instead of replacing it.
                    summary.base = input.mergeObject(summary.base, Detail2
                            .getSchema());
                    break;

                case 110:
                    summary.extra = input.mergeObject(summary.extra, Detail2
                            .getSchema());
                    break;

                case 200:
                    summary.bonus = input.mergeObject(summary.bonus, Detail2
                            .getSchema());
                    break;

                case 210:
                    // The list is created only when field 210 is seen, so a message without
                    // entries keeps items null and hasItems false; entries are appended, so
                    // merging into an instance that already has items extends its list.
                    if (summary.items == null)
                        summary.items = new ArrayList();

                    // Passing null makes mergeObject build a new ItemEntry2 for each element.
                    summary.items.add(input.mergeObject(null,
                            ItemEntry2.getSchema()));
                    break;

                case 220:
                    summary.kind = input.readUInt32();
                    break;

                case 230:
                    summary.state = input.readUInt32();
                    break;

                case 240:
                    summary.page = input.readUInt32();
                    break;

                case 250:
                    summary.total = input.readUInt32();
                    break;

                case 260:
                    summary.offset = input.readUInt32();
                    break;

                default:
                    // Numbers this schema does not know go to the input's handleUnknownField
                    // rather than ending the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Java Serialization">
    public void readExternal(ObjectInput in) throws IOException {
        // The same instance serves as both message and schema; readExternal expects the
        // length-delimited graph data that writeExternal writes.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    // </editor-fold>
}
