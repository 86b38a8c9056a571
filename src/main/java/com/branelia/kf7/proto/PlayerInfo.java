/*
 * Decodes and encodes a battle record with protostuff and acts as its own schema. The record holds
 * two scalar ids, a win flag, and six repeated lists of nested messages under tags 30 and 50
 * through 90. mergeFrom walks the tags until the 0 terminator, overwriting scalars and appending
 * each nested message to its lazily created list, and writeTo emits fields in ascending tag order.
 * The getters never return null: unset ids read as 0, an unset flag as false (hasWin tells the two
 * apart), and unset lists as fresh empty lists.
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
 * Battle result: the battle id, the defender id, one ResultEntry per side, the gains of the
 * player's heroes who fought (UnitData, read by HeroEntryManager.applyDeltas) and those heroes as
 * they fought (FightInfo, in their places; a gain's level is its hero's place); the troops of
 * each side (QueueInfo) and the battle's rounds, event by event (BattleEvent).
 */
public final class PlayerInfo implements Message, Schema, Externalizable {

    /**
     * This is the shared schema instance. mergeFrom and writeTo touch only their message argument,
     * so they never write into this instance.
     */
    static final PlayerInfo SCHEMA = new PlayerInfo();

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Scalar fields stay null until they are decoded. The class has no setters, so content comes
     * only from mergeFrom, directly or through readExternal.
     */
    private Long id;
    private Integer defenderId;
    /**
     * Each list is created when its tag first arrives. A list whose tag never appears stays null,
     * and writeTo then writes nothing for it.
     */
    private List<ResultEntry> results;
    private Boolean win;
    private List<UnitData> cityData;
    private List<FightInfo> fighters;
    private List<QueueInfo> attackers;
    private List<QueueInfo> defenders;
    private List<BattleEvent> actions;

    public PlayerInfo() {
    }

    public final Long getId() {
        // An unset id reads as 0L, and an unset defenderId as 0, the same as explicit zeros.
        return id == null ? 0L : id;
    }

    public final Integer getDefenderId() {
        return defenderId == null ? 0 : defenderId;
    }

    public final boolean isWin() {
        // An unset flag reads as false, the same as an explicit false; hasWin below separates the
        // two cases.
        return win != null && win;
    }

    public final boolean hasWin() {
        return win != null;
    }

    public final List<ResultEntry> getResults() {
        // The fresh list returned for an absent field is not kept, so adding to it does not change
        // this record; the same holds for every list getter here.
        return results == null ? new ArrayList<ResultEntry>() : results;
    }

    public final List<UnitData> getCityData() {
        return cityData == null ? new ArrayList<UnitData>() : cityData;
    }

    public final List<FightInfo> getFighters() {
        return fighters == null ? new ArrayList<FightInfo>() : fighters;
    }

    public final List<QueueInfo> getAttackers() {
        return attackers == null ? new ArrayList<QueueInfo>() : attackers;
    }

    public final List<QueueInfo> getDefenders() {
        return defenders == null ? new ArrayList<QueueInfo>() : defenders;
    }

    public final List<BattleEvent> getActions() {
        return actions == null ? new ArrayList<BattleEvent>() : actions;
    }

    /**
     * Merges into this instance, which relies on the public no-argument constructor that
     * Externalizable requires.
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
        return new PlayerInfo();
    }

    public final Class typeClass() {
        return PlayerInfo.class;
    }

    public final String messageName() {
        return PlayerInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return PlayerInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        PlayerInfo instance = (PlayerInfo) message;
        // Tag 0 ends the message. Unknown tags are handed to handleUnknownField, so extra fields
        // in the input are passed over instead of stored.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt64 stores the unsigned 64-bit id in a Java long, and a repeated tag
                    // 10 overwrites it.
                    instance.id = input.readUInt64();
                    break;
                case 20:
                    instance.defenderId = input.readUInt32();
                    break;
                case 30:
                    if (instance.results == null) {
                        instance.results = new ArrayList<ResultEntry>();
                    }
                    // mergeObject with null builds a new ResultEntry through its schema. Each
                    // tag-30 occurrence appends one, so two tag-30 fields give a two-element list
                    // in arrival order.
                    instance.results.add((ResultEntry) input.mergeObject(null, ResultEntry.getSchema()));
                    break;
                case 40:
                    // A repeated tag 40 keeps the last value read.
                    instance.win = input.readBool();
                    break;
                case 50:
                    if (instance.cityData == null) {
                        instance.cityData = new ArrayList<UnitData>();
                    }
                    // cityData (tag 50) and fighters (tag 60) are separate lists, each filled in
                    // the order its elements arrive on the wire.
                    instance.cityData.add((UnitData) input.mergeObject(null, UnitData.getSchema()));
                    break;
                case 60:
                    if (instance.fighters == null) {
                        instance.fighters = new ArrayList<FightInfo>();
                    }
                    instance.fighters.add((FightInfo) input.mergeObject(null, FightInfo.getSchema()));
                    break;
                case 70:
                    if (instance.attackers == null) {
                        instance.attackers = new ArrayList<QueueInfo>();
                    }
                    // Attackers (tag 70) and defenders (tag 80) share the QueueInfo schema, so
                    // only the tag decides which list an element joins.
                    instance.attackers.add((QueueInfo) input.mergeObject(null, QueueInfo.getSchema()));
                    break;
                case 80:
                    if (instance.defenders == null) {
                        instance.defenders = new ArrayList<QueueInfo>();
                    }
                    instance.defenders.add((QueueInfo) input.mergeObject(null, QueueInfo.getSchema()));
                    break;
                case 90:
                    if (instance.actions == null) {
                        instance.actions = new ArrayList<BattleEvent>();
                    }
                    instance.actions.add((BattleEvent) input.mergeObject(null, BattleEvent.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        PlayerInfo instance = (PlayerInfo) message;
        if (instance.id != null) {
            output.writeUInt64(10, instance.id, false);
        }
        if (instance.defenderId != null) {
            output.writeUInt32(20, instance.defenderId, false);
        }
        if (instance.results != null) {
            // For tags 30, 50 and 60, null elements are skipped, and true marks each write as one
            // element of a repeated field.
            for (ResultEntry element : instance.results) {
                if (element != null) {
                    output.writeObject(30, element, ResultEntry.getSchema(), true);
                }
            }
        }
        // win is written between results and cityData, which keeps the output in ascending tag
        // order from 10 to 90.
        if (instance.win != null) {
            output.writeBool(40, instance.win, false);
        }
        if (instance.cityData != null) {
            for (UnitData element : instance.cityData) {
                if (element != null) {
                    output.writeObject(50, element, UnitData.getSchema(), true);
                }
            }
        }
        if (instance.fighters != null) {
            for (FightInfo element : instance.fighters) {
                if (element != null) {
                    output.writeObject(60, element, FightInfo.getSchema(), true);
                }
            }
        }
        // Tags 70, 80 and 90 are written through the getters, so an unset list gives an empty loop
        // that writes nothing. Each element goes straight to writeObject.
        for (QueueInfo element : instance.getAttackers()) {
            output.writeObject(70, element, QueueInfo.getSchema(), true);
        }
        for (QueueInfo element : instance.getDefenders()) {
            output.writeObject(80, element, QueueInfo.getSchema(), true);
        }
        for (BattleEvent element : instance.getActions()) {
            output.writeObject(90, element, BattleEvent.getSchema(), true);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * This is the inverse of getFieldName: "60" gives 60, and text that is not a number throws
     * NumberFormatException.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
