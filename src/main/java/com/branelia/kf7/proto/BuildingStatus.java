/*
 * Lists the building states with the fixed numbers they carry on the wire and maps between
 * constant and number in both directions. getNumber returns the number stored at construction, and
 * forNumber does the reverse with a switch.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Building states. The ten add-speed states are numbered from 200 in resource order (money, food,
 * wood, materials 0 to 6), which CityInfo.findSlotByIndex relies on.
 */
public enum BuildingStatus implements EnumLite
{
    BUILDING_STATUS_POP_ADD(1),
    BUILDING_STATUS_REVIVE_CD(2),
    BUILDING_STATUS_MONEY_ADD_SPEED(200),
    BUILDING_STATUS_FOOD_ADD_SPEED(201),
    BUILDING_STATUS_WOOD_ADD_SPEED(202),
    BUILDING_STATUS_MATERIAL0_ADD_SPEED(203),
    BUILDING_STATUS_MATERIAL1_ADD_SPEED(204),
    BUILDING_STATUS_MATERIAL2_ADD_SPEED(205),
    BUILDING_STATUS_MATERIAL3_ADD_SPEED(206),
    BUILDING_STATUS_MATERIAL4_ADD_SPEED(207),
    BUILDING_STATUS_MATERIAL5_ADD_SPEED(208),
    BUILDING_STATUS_MATERIAL6_ADD_SPEED(209);

    /**
     * The wire number. It is public and final and is what getNumber returns for each constant.
     */
    public final int value;

    private BuildingStatus (int value)
    {
        this.value = value;
    }

    public int getNumber() { return value; }

    /**
     * Returns null for a number that no constant has.
     */
    public static BuildingStatus forNumber(int number)
    {
        // Covers the twelve numbers the constants declare. forNumber(205) gives
        // BUILDING_STATUS_MATERIAL2_ADD_SPEED, while 3 or 199, which fall in the gap between the
        // two ranges, give null.
        switch(number)
        {
            case 1: return BUILDING_STATUS_POP_ADD;
            case 2: return BUILDING_STATUS_REVIVE_CD;
            case 200: return BUILDING_STATUS_MONEY_ADD_SPEED;
            case 201: return BUILDING_STATUS_FOOD_ADD_SPEED;
            case 202: return BUILDING_STATUS_WOOD_ADD_SPEED;
            case 203: return BUILDING_STATUS_MATERIAL0_ADD_SPEED;
            case 204: return BUILDING_STATUS_MATERIAL1_ADD_SPEED;
            case 205: return BUILDING_STATUS_MATERIAL2_ADD_SPEED;
            case 206: return BUILDING_STATUS_MATERIAL3_ADD_SPEED;
            case 207: return BUILDING_STATUS_MATERIAL4_ADD_SPEED;
            case 208: return BUILDING_STATUS_MATERIAL5_ADD_SPEED;
            case 209: return BUILDING_STATUS_MATERIAL6_ADD_SPEED;
            default: return null;
        }
    }
}
