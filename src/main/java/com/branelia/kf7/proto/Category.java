package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kind of a TypedRecord and of a task request. No code names a constant yet.
 */
public enum Category implements EnumLite {
    ;

    public final int number;

    private Category(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /**
     * Returns null for a number that no constant has.
     */
    public static Category fromNumber(int number) {
        for (Category e : values()) {
            if (e.number == number) {
                return e;
            }
        }
        return null;
    }
}
