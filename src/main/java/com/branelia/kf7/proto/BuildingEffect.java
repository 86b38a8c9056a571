package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Effects a building grants, each with the number used on the wire.
 */
public enum BuildingEffect implements EnumLite
{
    BUILDING_EFFECT_SITE_TOTAL(1),
    BUILDING_EFFECT_FIEF_TOTAL(2),
    BUILDING_EFFECT_STORE_TOTAL(3),
    BUILDING_EFFECT_CELLAR_TOTAL(4),
    BUILDING_EFFECT_ARM_HP_ADD(5),
    BUILDING_EFFECT_ARM_TOTAL(6),
    BUILDING_EFFECT_ARMID(7),
    BUILDING_EFFECT_BATTLE_SKILLID(8);

    public final int number;

    private BuildingEffect (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
}
