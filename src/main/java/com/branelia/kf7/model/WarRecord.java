/*
 * Builds a battle log view from a BattleLog message and reads it from the current player's side.
 * fromProto copies the scalar values, converts the troop lists and events, and puts empty lists in
 * place of absent troop lists. Heroes and territory are set afterwards through setters.
 * getAttackList and getAttackTotal choose side A or side B by comparing GameSession.player's cache
 * id with attackValue and then defendValue. getFinalValue changes once a territory is set.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BattleLog;
import com.branelia.kf7.proto.PairInfo;
import com.branelia.kf7.util.PriceCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WarRecord {
    private long id;
    private int type;
    /**
     * attackValue and defendValue are compared with the player's cache id to find which side the
     * player is on.
     */
    private int attackValue;
    private int defendValue;
    private int baseValue;
    private int bonusValue;
    private int extraValue;
    /**
     * The A list and total belong to the side matched by attackValue, and the B list and total to
     * the side matched by defendValue.
     */
    private List attackListA;
    private List attackListB;
    private int attackTotalA;
    private int attackTotalB;
    private TroopEvent attacker;
    private TroopEvent defender;
    private Hero attackerHero;
    private Hero defenderHero;
    private List pairInfos;
    /**
     * Stays null unless setTerritory is called; a non-null territory alone makes getFinalValue
     * return the resolved value.
     */
    private HolyInfo territory;

    public final int getType() {
        return type;
    }

    /**
     * Writes side A's total, which getAttackTotal returns when the player's cache id equals
     * attackValue.
     */
    public final void setAttackTotal(int attackTotal) {
        this.attackTotalA = attackTotal;
    }

    public final void setAttackerHero(Hero attackerHero) {
        this.attackerHero = attackerHero;
    }

    public static WarRecord fromProto(BattleLog proto) throws GameException {
        // A null message gives null rather than an empty record, so callers must check the result.
        if (proto == null) {
            return null;
        }
        WarRecord record = new WarRecord();
        record.type = proto.getType();
        record.id = proto.getId();
        record.attackValue = proto.getAttackValue();
        record.defendValue = proto.getDefendValue();
        record.baseValue = proto.getBaseValue();
        record.bonusValue = proto.getBonusValue();
        record.extraValue = proto.getExtraValue();
        // An absent list becomes an empty list, so both troop lists are non-null after fromProto.
        if (proto.hasAttackListA()) {
            record.attackListA = TroopInfo.fromProtoList(proto.getAttackListA());
        } else {
            record.attackListA = new ArrayList();
        }
        if (proto.hasAttackListB()) {
            record.attackListB = TroopInfo.fromProtoList(proto.getAttackListB());
        } else {
            record.attackListB = new ArrayList();
        }
        record.attackTotalA = proto.getAttackTotalA();
        record.attackTotalB = proto.getAttackTotalB();
        // attacker, defender and pairInfos stay null when absent from the message.
        if (proto.hasAttacker()) {
            record.attacker = TroopEvent.fromProto(proto.getAttacker());
        }
        if (proto.hasDefender()) {
            record.defender = TroopEvent.fromProto(proto.getDefender());
        }
        if (proto.hasPairInfos()) {
            record.pairInfos = proto.getPairInfos();
        }
        return record;
    }

    public final void setTerritory(HolyInfo territory) {
        this.territory = territory;
    }

    public final long getId() {
        return id;
    }

    /**
     * Writes side B's total, which getAttackTotal returns when the player's cache id equals
     * defendValue.
     */
    public final void setDefendTotal(int defendTotal) {
        this.attackTotalB = defendTotal;
    }

    public final void setDefenderHero(Hero defenderHero) {
        this.defenderHero = defenderHero;
    }

    public final int getAttackValue() {
        return attackValue;
    }

    public final int getDefendValue() {
        return defendValue;
    }

    public final int getBaseValue() {
        return baseValue;
    }

    /**
     * Without a territory, returns baseValue unchanged. With one, returns
     * PriceCalculator.resolveState of baseValue and bonusValue, and ignores the territory's own
     * contents.
     */
    public final int getFinalValue() {
        int resolvedValue = baseValue;
        if (territory != null) {
            resolvedValue = PriceCalculator.resolveState(baseValue, bonusValue);
        }

        return resolvedValue;
    }

    public final int getBonusValue() {
        return bonusValue;
    }

    public final int getExtraValue() {
        return extraValue;
    }

    /**
     * For example, with a player cache id of 42, an attackValue of 42 returns list A and a
     * defendValue of 42 returns list B. A player on neither side gets an empty list. If both
     * values equal the id, list A is returned because it is checked first.
     */
    public final List getAttackList() {
        if (GameSession.player.getCacheId() == attackValue) {
            return attackListA == null ? new ArrayList() : attackListA;
        } else if (GameSession.player.getCacheId() == defendValue) {
            return attackListB == null ? new ArrayList() : attackListB;
        } else {
            return new ArrayList();
        }
    }

    /**
     * Uses the same side selection as getAttackList and returns 0 for a player on neither side.
     */
    public final int getAttackTotal() {
        if (GameSession.player.getCacheId() == attackValue) {
            return attackTotalA;
        } else if (GameSession.player.getCacheId() == defendValue) {
            return attackTotalB;
        } else {
            return 0;
        }
    }

    public final TroopEvent getAttacker() {
        return attacker;
    }

    public final TroopEvent getDefender() {
        return defender;
    }

    public final HolyInfo getTerritory() {
        return territory;
    }

    public final Hero getAttackerHero() {
        return attackerHero;
    }

    public final Hero getDefenderHero() {
        return defenderHero;
    }

    /**
     * Types 1 to 5 each get a fixed label; any other type, including 0, keeps the default label.
     */
    public final String getTypeName() {
        String desc = "其他";
        switch (type) {
        case 1:
            desc = "占领";
            break;

        case 2:
            desc = "掠夺";
            break;
        case 3:
            desc = "副本";
            break;
        case 4:
            desc = "单挑";
            break;
        case 5:
            desc = "屠城";
            break;
        }
        return desc;
    }

    public final boolean isDuel() {
        return 4 == type;
    }

    /**
     * Returns the first PairInfo whose first value equals heroId, or null when pairInfos is null,
     * empty or has no match.
     */
    public final PairInfo findHeroEntry(int heroId) {
        if (pairInfos == null || pairInfos.size() == 0) {
            return null;
        }

        PairInfo entry = null;
        for (Iterator i = pairInfos.iterator(); i.hasNext();) {
            PairInfo e = (PairInfo) i.next();
            if (heroId == e.getFirst()) {
                entry = e;
                break;
            }
        }

        return entry;
    }
}
