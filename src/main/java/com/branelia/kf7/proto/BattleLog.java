/*
 * Holds one war record through protostuff: seven optional unsigned scalars, two repeated integer
 * lists, two nested TroopEventInfo commanders and a repeated list of PairInfo. The class is its
 * own schema and Java Externalizable. writeTo emits tags 10 to 140 in field order, skipping unset
 * fields and null list elements. mergeFrom creates lists only when their first element arrives, so
 * the has methods report whether anything was set or received. Getters replace absent values with
 * 0, an empty list or a new TroopEventInfo, none of which is stored.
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
 * Record of one war on a city: the type, both sides' ids, the values, each side's troop template
 * ids and totals, the two commanders and the hero pairs.
 */
public final class BattleLog implements Message, Schema, Externalizable {

    /**
     * Shared instance used only as the schema; writeTo and mergeFrom act on the message passed in.
     */
    static final BattleLog SCHEMA = new BattleLog();

    private Integer type;
    private Long id;
    private Integer attackValue;
    private Integer defendValue;
    private Integer baseValue;
    private Integer bonusValue;
    private Integer extraValue;
    /**
     * Raw lists whose elements are Integer, sent as repeated tags 80 and 90; writeTo casts each
     * non-null element to Integer.
     */
    private List attackListA;
    private List attackListB;
    private Integer attackTotalA;
    private Integer attackTotalB;
    private TroopEventInfo attacker;
    private TroopEventInfo defender;
    /**
     * Raw list of PairInfo messages, one per tag-140 occurrence.
     */
    private List pairInfos;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final int getType() {
        return type == null ? 0 : type;
    }

    public final BattleLog setType(Integer type) {
        this.type = type;
        return this;
    }

    public final long getId() {
        return id == null ? 0L : id;
    }

    public final BattleLog setId(Long id) {
        this.id = id;
        return this;
    }

    public final int getAttackValue() {
        return attackValue == null ? 0 : attackValue;
    }

    public final BattleLog setAttackValue(Integer attackValue) {
        this.attackValue = attackValue;
        return this;
    }

    public final int getDefendValue() {
        return defendValue == null ? 0 : defendValue;
    }

    public final int getBaseValue() {
        return baseValue == null ? 0 : baseValue;
    }

    public final int getBonusValue() {
        return bonusValue == null ? 0 : bonusValue;
    }

    public final int getExtraValue() {
        return extraValue == null ? 0 : extraValue;
    }

    /**
     * Tells an unset list from an empty one, which getAttackListA cannot do; an empty list writes
     * no tag 80, so after a round trip this returns false.
     */
    public final boolean hasAttackListA() {
        return attackListA != null;
    }

    public final List getAttackListA() {
        return attackListA == null ? new ArrayList() : attackListA;
    }

    /**
     * True only once the list is set or a tag-90 value has been read.
     */
    public final boolean hasAttackListB() {
        return attackListB != null;
    }

    public final List getAttackListB() {
        return attackListB == null ? new ArrayList() : attackListB;
    }

    public final int getAttackTotalA() {
        return attackTotalA == null ? 0 : attackTotalA;
    }

    public final int getAttackTotalB() {
        return attackTotalB == null ? 0 : attackTotalB;
    }

    /**
     * getAttacker never returns null, so this is the only way to tell an absent commander from an
     * empty one.
     */
    public final boolean hasAttacker() {
        return attacker != null;
    }

    public final TroopEventInfo getAttacker() {
        // A new, unstored TroopEventInfo when absent.
        return attacker == null ? new TroopEventInfo() : attacker;
    }

    public final boolean hasDefender() {
        return defender != null;
    }

    public final TroopEventInfo getDefender() {
        // A new, unstored TroopEventInfo when absent.
        return defender == null ? new TroopEventInfo() : defender;
    }

    public final boolean hasPairInfos() {
        return pairInfos != null;
    }

    /**
     * The new empty list returned when unset is not stored, so adding to it does not change the
     * message.
     */
    public final List getPairInfos() {
        return pairInfos == null ? new ArrayList() : pairInfos;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BattleLog m = (BattleLog) obj;
        // Scalars are written only when set, each as an unsigned varint; a negative int keeps its
        // bit pattern and reads back unchanged.
        if (m.type != null) {
            output.writeUInt32(10, m.type.intValue(), false);
        }
        if (m.id != null) {
            output.writeUInt64(20, m.id.longValue(), false);
        }
        if (m.attackValue != null) {
            output.writeUInt32(30, m.attackValue.intValue(), false);
        }
        if (m.defendValue != null) {
            output.writeUInt32(40, m.defendValue.intValue(), false);
        }
        if (m.baseValue != null) {
            output.writeUInt32(50, m.baseValue.intValue(), false);
        }
        if (m.bonusValue != null) {
            output.writeUInt32(60, m.bonusValue.intValue(), false);
        }
        if (m.extraValue != null) {
            output.writeUInt32(70, m.extraValue.intValue(), false);
        }
        // Each non-null element becomes its own tag-80 entry, marked repeated; for example [5,
        // null, 7] is sent as two entries, 5 and 7.
        if (m.attackListA != null) {
            for (Object o : m.attackListA) {
                if (o != null) {
                    output.writeUInt32(80, ((Integer) o).intValue(), true);
                }
            }
        }
        if (m.attackListB != null) {
            for (Object o : m.attackListB) {
                if (o != null) {
                    output.writeUInt32(90, ((Integer) o).intValue(), true);
                }
            }
        }
        if (m.attackTotalA != null) {
            output.writeUInt32(100, m.attackTotalA.intValue(), false);
        }
        if (m.attackTotalB != null) {
            output.writeUInt32(110, m.attackTotalB.intValue(), false);
        }
        // Commanders are written as single nested messages with the TroopEventInfo schema.
        if (m.attacker != null) {
            output.writeObject(120, m.attacker, TroopEventInfo.getSchema(), false);
        }
        if (m.defender != null) {
            output.writeObject(130, m.defender, TroopEventInfo.getSchema(), false);
        }
        // Each non-null pair becomes a separate tag-140 sub-message, in list order.
        if (m.pairInfos != null) {
            for (Object o : m.pairInfos) {
                if (o != null) {
                    output.writeObject(140, o, PairInfo.getSchema(), true);
                }
            }
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BattleLog m = (BattleLog) obj;
        // Loops until readFieldNumber returns 0 at the end of the message; a repeated scalar tag
        // keeps the last value, and unknown tags go to handleUnknownField.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    // readUInt64 returns a long, so a wire value above Long.MAX_VALUE becomes
                    // negative here.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 30:
                    m.attackValue = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.defendValue = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.baseValue = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.bonusValue = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.extraValue = Integer.valueOf(input.readUInt32());
                    break;
                // The list is created on the first element only, so it stays null, and
                // hasAttackListA stays false, until a tag-80 value arrives.
                case 80:
                    if (m.attackListA == null) {
                        m.attackListA = new ArrayList();
                    }
                    m.attackListA.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 90:
                    if (m.attackListB == null) {
                        m.attackListB = new ArrayList();
                    }
                    m.attackListB.add(Integer.valueOf(input.readUInt32()));
                    break;
                case 100:
                    m.attackTotalA = Integer.valueOf(input.readUInt32());
                    break;
                case 110:
                    m.attackTotalB = Integer.valueOf(input.readUInt32());
                    break;
                // Merges into any commander already present, so a second tag 120 updates the same
                // object rather than replacing it.
                case 120:
                    m.attacker = input.mergeObject(m.attacker, TroopEventInfo.getSchema());
                    break;
                case 130:
                    m.defender = input.mergeObject(m.defender, TroopEventInfo.getSchema());
                    break;
                // Each occurrence is read into a new PairInfo and appended, which keeps wire
                // order.
                case 140:
                    if (m.pairInfos == null) {
                        m.pairInfos = new ArrayList();
                    }
                    m.pairInfos.add(input.mergeObject(null, PairInfo.getSchema()));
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
        return BattleLog.class.getName();
    }

    @Override
    public final String messageName() {
        return BattleLog.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BattleLog.class;
    }

    @Override
    public final Object newMessage() {
        return new BattleLog();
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
        // Length-delimited form with this object as schema, the form readExternal reads back.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
