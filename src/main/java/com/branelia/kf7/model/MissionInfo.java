/*
 * Decodes one mission record from a text response and exposes it read-only. parse pulls eleven
 * fields from a single builder in a fixed order that differs from the field declaration order.
 * Changing the read order or the response layout on its own therefore shifts every later field.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

public final class MissionInfo {
   private int id;
   private int level;
   private int rank;
   private int count;
   private String title;
   private int cost;
   private String extra;
   private String icon;
   private String desc;
   private boolean enabled;
   private String note;

   public static MissionInfo parse(final String source) {
      final StringBuilder input = new StringBuilder(source);
      final MissionInfo item = new MissionInfo();
      item.id = ArmyText.readInt(input);
      item.count = ArmyText.readInt(input);
      item.rank = ArmyText.readInt(input);
      item.level = ArmyText.readInt(input);
      item.title = ArmyText.readString(input);
      // Only the value 1 makes the mission enabled; 0 and any other number give false.
      item.enabled = 1 == ArmyText.readInt(input);
      item.icon = ArmyText.readString(input);
      item.desc = ArmyText.readString(input);
      item.note = ArmyText.readString(input);
      item.cost = ArmyText.readInt(input);
      item.extra = ArmyText.readString(input);
      return item;
   }

   public final int getId() {
      return this.id;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getRank() {
      return this.rank;
   }

   public final int getCount() {
      return this.count;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getCost() {
      return this.cost;
   }

   public final String getExtra() {
      return this.extra;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final String getNote() {
      return this.note;
   }
}
