/*
 * Carries one battle event as eight optional scalar fields (tags 10 to 80), one nested BattleHit
 * param (tag 90) and two repeated BattleHit lists (tags 100 and 110). writeTo emits the fields in
 * ascending tag order. Null scalars are skipped, and the two lists are written one element per
 * occurrence. mergeFrom sets scalars as their tags appear and appends list elements in wire order.
 * Getters hide absence by returning 0, false, an empty string or a fresh unstored object or list.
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
 * One event of a battle's rounds, as the battle's message carries it (model.BattleAction reads
 * it): its kind (BattleEventType), round, acting troop and target, whether the player's side acts,
 * whether a buff took hold, a skill's name and level, its param, details and results (BattleHit).
 */
public final class BattleEvent implements Message, Schema, Externalizable {

    /**
     * Shared schema instance returned by getSchema and cachedSchema; reads and writes always work
     * on the object passed in.
     */
    static final BattleEvent SCHEMA = new BattleEvent();

    /**
     * Every field is boxed or a reference, and null means unset; the lists stay null until their
     * first element is read.
     */
    private Integer type;
    private Integer round;
    private Integer sourceId;
    private Integer targetId;
    private Boolean self;
    private Boolean applied;
    private String title;
    private Integer level;
    private BattleHit param;
    private List<BattleHit> details;
    private List<BattleHit> results;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final int getType() {
        return type == null ? 0 : type;
    }

    public final int getRound() {
        return round == null ? 0 : round;
    }

    public final int getSourceId() {
        return sourceId == null ? 0 : sourceId;
    }

    public final int getTargetId() {
        return targetId == null ? 0 : targetId;
    }

    /**
     * False both when the flag is unset and when it is false; isApplied behaves the same way.
     */
    public final boolean isSelf() {
        return self != null && self;
    }

    public final boolean isApplied() {
        return applied != null && applied;
    }

    /**
     * An unset title reads as an empty string.
     */
    public final String getTitle() {
        return title == null ? "" : title;
    }

    public final int getLevel() {
        return level == null ? 0 : level;
    }

    /**
     * Returns a new BattleHit when the param is absent. That object is not stored, so edits to it
     * are lost.
     */
    public final BattleHit getParam() {
        return param == null ? new BattleHit() : param;
    }

    /**
     * A missing list comes back as a new empty list that is not kept, so adding to it leaves the
     * event unchanged; getResults works the same way.
     */
    public final List<BattleHit> getDetails() {
        return details == null ? new ArrayList<BattleHit>() : details;
    }

    public final List<BattleHit> getResults() {
        return results == null ? new ArrayList<BattleHit>() : results;
    }

    /**
     * Scalars go out only when non-null, and the booleans use writeBool. For example, type 2,
     * round 1 and self true with everything else unset produce tags 10, 20 and 50.
     */
    public final void writeTo(Output output, Object obj) throws IOException {
        BattleEvent m = (BattleEvent) obj;
        if (m.type != null) {
            output.writeUInt32(10, m.type, false);
        }
        if (m.round != null) {
            output.writeUInt32(20, m.round, false);
        }
        if (m.sourceId != null) {
            output.writeUInt32(30, m.sourceId, false);
        }
        if (m.targetId != null) {
            output.writeUInt32(40, m.targetId, false);
        }
        if (m.self != null) {
            output.writeBool(50, m.self, false);
        }
        if (m.applied != null) {
            output.writeBool(60, m.applied, false);
        }
        if (m.title != null) {
            output.writeString(70, m.title, false);
        }
        if (m.level != null) {
            output.writeUInt32(80, m.level, false);
        }
        if (m.param != null) {
            output.writeObject(90, m.param, BattleHit.getSchema(), false);
        }
        // Going through the getters turns a null list into an empty one, so an absent list writes
        // nothing. The true flag marks tag 100 as repeated, one occurrence per element; tag 110
        // works the same way for results.
        for (BattleHit hit : m.getDetails()) {
            output.writeObject(100, hit, BattleHit.getSchema(), true);
        }
        for (BattleHit hit : m.getResults()) {
            output.writeObject(110, hit, BattleHit.getSchema(), true);
        }
    }

    /**
     * Reads until field number 0. A repeated scalar tag overwrites the earlier value, and a
     * repeated tag 90 merges into the param already held.
     */
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BattleEvent m = (BattleEvent) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.type = input.readUInt32();
                    break;
                case 20:
                    m.round = input.readUInt32();
                    break;
                case 30:
                    m.sourceId = input.readUInt32();
                    break;
                case 40:
                    m.targetId = input.readUInt32();
                    break;
                case 50:
                    m.self = input.readBool();
                    break;
                case 60:
                    m.applied = input.readBool();
                    break;
                case 70:
                    m.title = input.readString();
                    break;
                case 80:
                    m.level = input.readUInt32();
                    break;
                case 90:
                    m.param = (BattleHit) input.mergeObject(m.param, BattleHit.getSchema());
                    break;
                // Each occurrence of tag 100 builds a fresh BattleHit from null and appends it.
                // Merging the same input twice therefore doubles the list, and tag 110 behaves the
                // same way.
                case 100:
                    if (m.details == null) {
                        m.details = new ArrayList<BattleHit>();
                    }
                    m.details.add((BattleHit) input.mergeObject(null, BattleHit.getSchema()));
                    break;
                case 110:
                    if (m.results == null) {
                        m.results = new ArrayList<BattleHit>();
                    }
                    m.results.add((BattleHit) input.mergeObject(null, BattleHit.getSchema()));
                    break;
                // Tags this event does not define are passed to handleUnknownField and not stored.
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final String messageFullName() {
        return BattleEvent.class.getName();
    }

    public final String messageName() {
        return BattleEvent.class.getSimpleName();
    }

    public final Class typeClass() {
        return BattleEvent.class;
    }

    public final Object newMessage() {
        return new BattleEvent();
    }

    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are just the tag numbers as text, and getFieldNumber parses them back, so a
     * non-numeric name makes parseInt throw.
     */
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Uses the delimited graph format with this object as its own schema, and readExternal reads
     * the same layout back into this event.
     */
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
