package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kinds of event in a battle's action list, each with the number used on the wire.
 */
public enum BattleEventType implements EnumLite
{
    BATTLE_EVENT_ROUND(1),
    BATTLE_EVENT_BOUT(2),
    BATTLE_EVENT_TARGET(3),
    BATTLE_EVENT_ACT(4),
    BATTLE_EVENT_DEMAGE(5),
    BATTLE_EVENT_NUM(6),
    BATTLE_EVENT_MODIFY_HP(7),
    BATTLE_EVENT_FALL_HP(8),
    BATTLE_EVENT_DEATH(9),
    BATTLE_EVENT_BEHEADED(10),
    BATTLE_EVENT_BUFF_SET(11),
    BATTLE_EVENT_BUFF_CLEAR(12),
    BATTLE_EVENT_SKILL(13),
    BATTLE_EVENT_RUN_AWAY(14);

    public final int number;

    private BattleEventType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * The event of that number; null for an unknown number.
     */
    public static BattleEventType valueOf(int number)
    {
        for (BattleEventType type : values()) {
            if (type.number == number)
                return type;
        }
        return null;
    }
}
