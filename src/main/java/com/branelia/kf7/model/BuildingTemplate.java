/*
 * Holds one building template's configuration values, filled through setters and read through
 * getters, with only a few derived queries on top. The kind byte is tested by three predicates for
 * 0, 1 and 2, and getSpeedStatus maps the category onto one of the ADD_SPEED building statuses.
 * ProductionTask reads isPrimaryKind to decide whether its item list comes from the city or from
 * the fief manager.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.BuildingStatus;

public final class BuildingTemplate {
   private int category;
   private String name;
   private String description;
   private int tier;
   private int minValue;
   private int baseValue;
   private int maxValue;
   private int id;
   /**
    * Only the values 0, 1 and 2 are recognised by the kind predicates; any other value makes all
    * three return false.
    */
   private byte kind;
   private int order;
   private int flag;
   private int buildingType;

   public final int getId() {
      return this.id;
   }

   public final void setKind(final byte kind) {
      this.kind = kind;
   }

   public final void setId(final int id) {
      this.id = id;
   }

   public final void setName(final String name) {
      this.name = name;
   }

   public final byte getKind() {
      return this.kind;
   }

   public final void setDescription(final String description) {
      this.description = description;
   }

   public final void setCategory(final int category) {
      this.category = category;
   }

   public final String getName() {
      return this.name;
   }

   public final void setMaxValue(final int maxValue) {
      this.maxValue = maxValue;
   }

   public final int getCategory() {
      return this.category;
   }

   public final void setBaseValue(final int baseValue) {
      this.baseValue = baseValue;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setMinValue(final int minValue) {
      this.minValue = minValue;
   }

   public final int getMaxValue() {
      return this.maxValue;
   }

   public final void setTier(final int tier) {
      this.tier = tier;
   }

   public final int getBaseValue() {
      return this.baseValue;
   }

   public final void setOrder(final int order) {
      this.order = order;
   }

   public final int getMinValue() {
      return this.minValue;
   }

   public final void setFlag(final int flag) {
      this.flag = flag;
   }

   public final int getTier() {
      return this.tier;
   }

   public final int getFlag() {
      return this.flag;
   }

   public final boolean isPrimaryKind() {
      return 1 == this.kind;
   }

   public final boolean isSecondaryKind() {
      return 2 == this.kind;
   }

   public final boolean isNeutralKind() {
      return 0 == this.kind;
   }

   /**
    * Maps category codes 20 to 29, one each and in that order, onto the money, food and wood
    * statuses and then the seven material statuses. For example, category 23 gives
    * MATERIAL0_ADD_SPEED.
    */
   public final BuildingStatus getSpeedStatus() {
      switch (this.category) {
         case 20:
            return BuildingStatus.BUILDING_STATUS_MONEY_ADD_SPEED;
         case 21:
            return BuildingStatus.BUILDING_STATUS_FOOD_ADD_SPEED;
         case 22:
            return BuildingStatus.BUILDING_STATUS_WOOD_ADD_SPEED;
         case 23:
            return BuildingStatus.BUILDING_STATUS_MATERIAL0_ADD_SPEED;
         case 24:
            return BuildingStatus.BUILDING_STATUS_MATERIAL1_ADD_SPEED;
         case 25:
            return BuildingStatus.BUILDING_STATUS_MATERIAL2_ADD_SPEED;
         case 26:
            return BuildingStatus.BUILDING_STATUS_MATERIAL3_ADD_SPEED;
         case 27:
            return BuildingStatus.BUILDING_STATUS_MATERIAL4_ADD_SPEED;
         case 28:
            return BuildingStatus.BUILDING_STATUS_MATERIAL5_ADD_SPEED;
         case 29:
            return BuildingStatus.BUILDING_STATUS_MATERIAL6_ADD_SPEED;
      }
      // Reached for every category outside 20 to 29, so callers must check the result for null
      // before using it.
      return null;
   }

   /**
    * The building (building.csv id and type) a fief of this kind can hold; 0 for none.
    */
   public final int getBuildingType() {
      return this.buildingType;
   }

   public final void setBuildingType(final int buildingType) {
      this.buildingType = buildingType;
   }
}
