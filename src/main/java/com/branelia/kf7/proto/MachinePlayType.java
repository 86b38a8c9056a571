package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Machine play grades, each with the number used on the wire.
 */
public enum MachinePlayType implements EnumLite
{
    MACHINE_PLAY_TYPE_JUNIOR(1),
    MACHINE_PLAY_TYPE_MIDDLE(2),
    MACHINE_PLAY_TYPE_SENIOR(3);

    public final int number;

    private MachinePlayType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Returns null for a number that no constant has.
     */
    public static MachinePlayType fromNumber(int number)
    {
        switch(number)
        {
            case 1: return MACHINE_PLAY_TYPE_JUNIOR;
            case 2: return MACHINE_PLAY_TYPE_MIDDLE;
            case 3: return MACHINE_PLAY_TYPE_SENIOR;
            default: return null;
        }
    }
}
