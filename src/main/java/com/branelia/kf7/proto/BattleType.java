package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kinds of attack a troop can be sent on, each with the number used on the wire.
 */
public enum BattleType implements EnumLite
{
    E_BATTLE_COMMON_ATTACK(1),
    E_BATTLE_PLUNDER_ATTACK(2),
    E_BATTLE_DUEL_ATTACK(3),
    E_BATTLE_MASSACRE_ATTACK(4);

    public final int number;

    private BattleType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
}
