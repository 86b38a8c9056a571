package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kinds of static user data a shop request asks for. The numbers are this client's own.
 */
public enum Status implements EnumLite {
    STATIC_USER_DATA_TYPE_ARENA_LOG(1),
    STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK(2),
    STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND(3),
    STATIC_USER_DATA_TYPE_TROOP_LOG(4);

    public final int number;

    private Status(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /**
     * Returns null for a number that no constant has.
     */
    public static Status fromNumber(int number) {
        for (Status e : values()) {
            if (e.number == number) {
                return e;
            }
        }
        return null;
    }
}
