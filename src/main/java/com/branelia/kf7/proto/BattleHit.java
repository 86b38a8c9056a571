package com.branelia.kf7.proto;

/**
 * One detail of a battle action: the troop it concerns, a value (damage, count, cost or buff id,
 * by the action's event) and an extra (1 for a forced attack, a count or a buff level).
 */
public final class BattleHit {
    private Integer troopId;
    private Integer value;
    private Integer extra;

    public BattleHit(int troopId, int value, int extra) {
        this.troopId = Integer.valueOf(troopId);
        this.value = Integer.valueOf(value);
        this.extra = Integer.valueOf(extra);
    }

    public final Integer getTroopId() {
        return troopId;
    }

    public final Integer getValue() {
        return value;
    }

    public final BattleHit setValue(Integer value) {
        this.value = value;
        return this;
    }

    public final Integer getExtra() {
        return extra;
    }
}
