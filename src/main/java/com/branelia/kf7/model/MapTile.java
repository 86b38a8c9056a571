/*
 * Holds one map tile record decoded from a text response. parse reads twelve fields in a fixed
 * order with ArmyText and stores them in protected fields that subclasses can reach. The class is
 * Serializable, and most accessors are non-final, so a subclass may override them.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

import java.io.Serializable;

public class MapTile implements Serializable {
   protected int id;
   protected String name;
   protected String iconName;
   protected String description;

   protected int level;
   protected int rank;
   protected int costA;
   protected int costB;
   protected int costC;

   protected int time;
   protected int count;
   protected int maxCount;

   public static MapTile parse(final String response) {
      final MapTile info = new MapTile();
      final StringBuilder builder = new StringBuilder(response);
      // The first nine fields arrive as strings; the numeric ones among them go through
      // Integer.valueOf, which throws NumberFormatException on text that is not a whole number.
      // The last three are read directly as ints.
      info.id = Integer.valueOf(ArmyText.readString(builder));
      info.setName(ArmyText.readString(builder));
      info.setIconName(ArmyText.readString(builder));
      // description, level and rank have no setters, so they are assigned to the fields directly.
      info.description = ArmyText.readString(builder);
      info.level = Integer.valueOf(ArmyText.readString(builder));
      info.rank = Integer.valueOf(ArmyText.readString(builder));
      // Because parse always creates a plain MapTile, subclass overrides of these setters are not
      // used here.
      info.setCostA(Integer.valueOf(ArmyText.readString(builder)));
      info.setCostB(Integer.valueOf(ArmyText.readString(builder)));
      info.setCostC(Integer.valueOf(ArmyText.readString(builder)));
      info.setTime(ArmyText.readInt(builder));
      info.setCount(ArmyText.readInt(builder));
      info.setMaxCount(ArmyText.readInt(builder));
      return info;
   }

   public final int getId() {
      return this.id;
   }

   public final void setId(final int id) {
      this.id = id;
   }

   public void setName(final String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public void setMaxCount(final int maxCount) {
      this.maxCount = maxCount;
   }

   public void setIconName(final String iconName) {
      this.iconName = iconName;
   }

   public String getIconName() {
      return this.iconName;
   }

   public void setCount(final int count) {
      this.count = count;
   }

   public final int getLevel() {
      return this.level;
   }

   public void setCostA(final int costA) {
      this.costA = costA;
   }

   public final int getRank() {
      return this.rank;
   }

   public void setCostB(final int costB) {
      this.costB = costB;
   }

   public int getCostA() {
      return this.costA;
   }

   public void setCostC(final int costC) {
      this.costC = costC;
   }

   public int getCostB() {
      return this.costB;
   }

   public void setTime(final int time) {
      this.time = time;
   }

   public int getCostC() {
      return this.costC;
   }

   public int getTime() {
      return this.time;
   }

   public final int getCount() {
      return this.count;
   }
}
