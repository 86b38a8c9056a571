/*
 * Lists the attribute kinds with their wire numbers 1 to 18 and converts between constant and
 * number in both directions. getNumber gives a constant's number, and valueOf(int) maps a number
 * back through a switch. That switch must be kept in step with the constant list whenever a kind
 * is added.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Attribute (resource and hero stat) kinds, each with the number used on the wire.
 */
public enum AttrType implements EnumLite
{
    ATTR_TYPE_MONEY(1),
    ATTR_TYPE_FOOD(2),
    ATTR_TYPE_WOOD(3),
    ATTR_TYPE_MATERIAL_0(4),
    ATTR_TYPE_MATERIAL_1(5),
    ATTR_TYPE_MATERIAL_2(6),
    ATTR_TYPE_MATERIAL_3(7),
    ATTR_TYPE_MATERIAL_4(8),
    ATTR_TYPE_MATERIAL_5(9),
    ATTR_TYPE_MATERIAL_6(10),
    ATTR_TYPE_EXP(11),
    ATTR_TYPE_SCORE(12),
    ATTR_TYPE_LEVEL(13),
    ATTR_TYPE_CURRENCY(14),
    ATTR_TYPE_EXPLOIT(15),
    ATTR_TYPE_HERO_EXP(16),
    ATTR_TYPE_HERO_STAMINA(17),
    ATTR_TYPE_HERO_TYPE(18);

    /**
     * Public and final, so callers may read it directly; it holds the same value that getNumber
     * returns.
     */
    public final int number;

    private AttrType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Returns null for a number that no constant has.
     */
    public static AttrType valueOf(int number)
    {
        // This int overload sits beside the built-in valueOf(String), which looks up by constant
        // name instead. A number of 0, a negative number or one above 18 falls to default and
        // yields null, so callers must check the result.
        switch(number)
        {
            case 1: return ATTR_TYPE_MONEY;
            case 2: return ATTR_TYPE_FOOD;
            case 3: return ATTR_TYPE_WOOD;
            case 4: return ATTR_TYPE_MATERIAL_0;
            case 5: return ATTR_TYPE_MATERIAL_1;
            case 6: return ATTR_TYPE_MATERIAL_2;
            case 7: return ATTR_TYPE_MATERIAL_3;
            case 8: return ATTR_TYPE_MATERIAL_4;
            case 9: return ATTR_TYPE_MATERIAL_5;
            case 10: return ATTR_TYPE_MATERIAL_6;
            case 11: return ATTR_TYPE_EXP;
            case 12: return ATTR_TYPE_SCORE;
            case 13: return ATTR_TYPE_LEVEL;
            case 14: return ATTR_TYPE_CURRENCY;
            case 15: return ATTR_TYPE_EXPLOIT;
            case 16: return ATTR_TYPE_HERO_EXP;
            case 17: return ATTR_TYPE_HERO_STAMINA;
            case 18: return ATTR_TYPE_HERO_TYPE;
            default: return null;
        }
    }
}
