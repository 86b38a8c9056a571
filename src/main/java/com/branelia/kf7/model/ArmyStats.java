/*
 * Mutable record of a named, leveled entry with a count, max count, type, flags and timestamp,
 * made almost wholly of final setters and getters. Two checks read the state: isCampSelf compares
 * the count with the player's cache id, and hasTimestamp tests for a non-zero timestamp. timestamp
 * has no setter here, so it stays 0 unless a subclass or same-package code writes the protected
 * field.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;

public class ArmyStats {
   protected ItemCount info;
   protected String name;
   protected long timestamp;
   protected int level;
   protected int count;
   protected int typeId;
   protected int maxCount;
   protected int flags;

   public final void setInfo(ItemCount info) {
      this.info = info;
   }

   public final void setTypeId(int typeId) {
      this.typeId = typeId;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final int getTypeId() {
      return this.typeId;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final String getName() {
      return this.name;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final int getLevel() {
      return this.level;
   }

   public final boolean hasCount(int count) {
      return this.count == count;
   }

   public final int getCount() {
      return this.count;
   }

   public final void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final void setFlags(int flags) {
      this.flags = flags;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final boolean isCampSelf() {
      // Needs GameSession.player to be set.
      return this.count == GameSession.player.getCacheId();
   }

   public final boolean hasTimestamp() {
      return this.timestamp != 0L;
   }
}
