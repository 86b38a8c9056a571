package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kind of an ActionRecord, a login and a chat message, sent as its value. Only the chat kinds are
 * named.
 */
public enum ActionKind implements EnumLite {
    /** A chat line said to the world. */
    CHAT(1),
    /** A chat line said to the player's guild (the chat's guild tab). */
    GUILD_CHAT(2);

    public final int value;

    private ActionKind(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for a number that no constant has.
     */
    public static ActionKind fromValue(int value) {
        for (ActionKind e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
