/*
 * Holds a profile-style message of numeric counters, a login time, a boolean flag and three
 * repeated sub-message lists, and acts as its own protostuff Schema. writeTo walks the fields in
 * ascending field-number order, writing only those that are set, and emits each list element as a
 * separate occurrence of that list's field number. mergeFrom reads the same numbers back, creating
 * each list only when its first element arrives. Getters return 0 or a new, unstored empty list
 * for unset fields. Java serialization reuses the same schema through GraphIOUtil.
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

public final class ProfileInfo implements Message, Schema, Externalizable {

    /**
     * Shared instance returned by schema() and cachedSchema() as the Schema for every ProfileInfo.
     */
    static final ProfileInfo schema = new ProfileInfo();

    /**
     * Boxed types let null mean "absent"; such fields are skipped when writing and stay null when
     * they are missing from the input.
     */
    private Long timestamp;
    private Integer level;
    private Integer vip;
    private Integer gold;
    private Integer coin;
    private Integer exp;
    private Long lastLogin;
    private Integer rank;
    private Integer power;
    private Integer score;
    private Boolean online;
    /**
     * Each list holds a single element type (heroes HeroInfo, items FlagInfo, buildings
     * CountInfo); writeTo casts to that type, so an element of any other type fails there with
     * ClassCastException.
     */
    private List heroes;
    private List items;
    private List buildings;

    public ProfileInfo() {
    }

    public Long getTimestamp() {
        // Every numeric getter maps an unset value to 0, so 0 and absent look the same to callers.
        return (timestamp == null) ? 0 : timestamp;
    }

    public Integer getLevel() {
        return (level == null) ? 0 : level;
    }

    public Integer getVip() {
        return (vip == null) ? 0 : vip;
    }

    public Integer getGold() {
        return (gold == null) ? 0 : gold;
    }

    public Integer getCoin() {
        return (coin == null) ? 0 : coin;
    }

    public Integer getExp() {
        return (exp == null) ? 0 : exp;
    }

    public Long getLastLogin() {
        return (lastLogin == null) ? 0 : lastLogin;
    }

    public Integer getRank() {
        return (rank == null) ? 0 : rank;
    }

    public Integer getPower() {
        return (power == null) ? 0 : power;
    }

    public Integer getScore() {
        return (score == null) ? 0 : score;
    }

    public List getHeroes() {
        // The empty list returned for an unset field is new on each call and is not stored, so
        // elements added to it are lost.
        return (heroes == null) ? new ArrayList() : heroes;
    }

    public List getItems() {
        return (items == null) ? new ArrayList() : items;
    }

    public List getBuildings() {
        return (buildings == null) ? new ArrayList() : buildings;
    }

    // <editor-fold defaultstate="collapsed" desc="Schema Methods">
    public static Schema schema() {
        return schema;
    }

    public Schema cachedSchema() {
        return schema;
    }

    public Object newMessage() {
        return new ProfileInfo();
    }

    public Class typeClass() {
        return ProfileInfo.class;
    }

    public String messageName() {
        return ProfileInfo.class.getSimpleName();
    }

    public String messageFullName() {
        return ProfileInfo.class.getName();
    }

    public boolean isInitialized(Object message) {
        return true;
    }

    public String getFieldName(int number) {
        // Field names are the decimal field numbers, for example "130" for online; getFieldNumber
        // throws NumberFormatException for non-numeric names.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    /**
     * Only non-null fields are written, in ascending field-number order; the numbers used here
     * must match the cases in mergeFrom.
     */
    public void writeTo(Output output, Object message) throws IOException {
        ProfileInfo info = (ProfileInfo) message;

        if (info.timestamp != null)
            output.writeUInt64(10, info.timestamp, false);

        if (info.level != null)
            output.writeUInt32(20, info.level, false);

        if (info.vip != null)
            output.writeUInt32(30, info.vip, false);

        if (info.gold != null)
            output.writeUInt32(40, info.gold, false);

        if (info.coin != null)
            output.writeUInt32(50, info.coin, false);

        if (info.exp != null)
            output.writeUInt32(60, info.exp, false);

        // lastLogin, like timestamp, uses the 64-bit unsigned encoding, while the other counters
        // use 32-bit encodings.
        if (info.lastLogin != null)
            output.writeUInt64(90, info.lastLogin, false);

        if (info.rank != null)
            output.writeUInt32(100, info.rank, false);

        if (info.power != null)
            output.writeUInt32(110, info.power, false);

        if (info.score != null)
            output.writeUInt32(120, info.score, false);

        // The online flag is encoded as a bool under field 130 and has no getter.
        if (info.online != null)
            output.writeBool(130, info.online, false);

        if (info.heroes != null) {
            // Each non-null hero becomes a separate field-200 entry with repeated set to true;
            // null elements are skipped, so [h1, null, h2] reads back as [h1, h2].
            for (Iterator i = info.heroes.iterator(); i.hasNext();) {
                HeroInfo heroInfo = (HeroInfo) i.next();

                if (heroInfo != null)
                    output.writeObject(200, heroInfo, HeroInfo.getSchema(), true);
            }
        }

        if (info.items != null) {
            for (Iterator i = info.items.iterator(); i.hasNext();) {
                FlagInfo flagInfo = (FlagInfo) i.next();

                if (flagInfo != null)
                    output.writeObject(210, flagInfo, FlagInfo.getSchema(), true);
            }
        }

        if (info.buildings != null) {
            for (Iterator i = info.buildings.iterator(); i.hasNext();) {
                CountInfo countInfo = (CountInfo) i.next();

                if (countInfo != null)
                    output.writeObject(220, countInfo, CountInfo.getSchema(), true);
            }
        }
    }

    public void mergeFrom(Input input, Object message) throws IOException {
        ProfileInfo info = (ProfileInfo) message;
        // Loops until readFieldNumber returns 0 at the end of the message; scalar fields keep the
        // last value seen for their number.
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

                case 30:
                    info.vip = input.readUInt32();
                    break;

                case 40:
                    info.gold = input.readUInt32();
                    break;

                case 50:
                    info.coin = input.readUInt32();
                    break;

                case 60:
                    info.exp = input.readUInt32();
                    break;

                case 90:
                    info.lastLogin = input.readUInt64();
                    break;

                case 100:
                    info.rank = input.readUInt32();
                    break;

                case 110:
                    info.power = input.readUInt32();
                    break;

                case 120:
                    info.score = input.readUInt32();
                    break;

                case 130:
                    info.online = input.readBool();
                    break;

                case 200:
                    // The list is created on the first field-200 entry, so a profile without
                    // heroes keeps heroes null; later entries are appended in wire order.
                    if (info.heroes == null)
                        info.heroes = new ArrayList();

                    info.heroes.add(input
                            .mergeObject(null, HeroInfo.getSchema()));
                    break;
                case 210:
                    if (info.items == null)
                        info.items = new ArrayList();

                    info.items.add(input.mergeObject(null, FlagInfo.getSchema()));
                    break;
                case 220:
                    if (info.buildings == null)
                        info.buildings = new ArrayList();

                    info.buildings.add(input.mergeObject(null,
                            CountInfo.getSchema()));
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
        // Reads this instance back from the length-delimited graph data that writeExternal writes.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    // </editor-fold>
}
