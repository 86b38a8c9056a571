package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Kinds of things a result or reward can hold (units lost, units gained, items), each with the
 * number used on the wire.
 */
public enum ThingType implements EnumLite
{
    THING_TYPE_DEAD(1),
    THING_TYPE_ARM(2),
    THING_TYPE_ITEM(3);

    public final int number;

    private ThingType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
}
