package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * What a guild search condition matches, with the number used on the wire.
 */
public enum GuildSearchType implements EnumLite
{
    GUILD_SEARCH_GUILD(1);

    public final int number;

    private GuildSearchType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Returns null for an unknown number.
     */
    public static GuildSearchType fromNumber(int number)
    {
        switch(number)
        {
            case 1: return GUILD_SEARCH_GUILD;
            default: return null;
        }
    }
}
