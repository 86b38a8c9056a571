package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Rank categories, each with the number used on the wire.
 */
public enum RankType implements EnumLite
{
    USER_RANK_CHARGE(1), 
    USER_RANK_KILL(2), 
    USER_RANK_LEVEL(3);
    
    public final int number;
    
    private RankType (int number)
    {
        this.number = number;
    }
    
    public int getNumber() { return number; }
    
    /**
     * Returns null for any number outside 1 to 3, so callers must check the result.
     */
    public static RankType fromNumber(int number)
    {
        switch(number)
        {
            case 1: return USER_RANK_CHARGE;
            case 2: return USER_RANK_KILL;
            case 3: return USER_RANK_LEVEL;
            default: return null;
        }
    }
}
