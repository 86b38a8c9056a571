/*
 * Holds one army movement: its target, distance, troop count, timing, status, progress and type,
 * plus event and loot lists that are created only when a first non-null item is added. Callers
 * fill it through setters, and isArrived, isReturning and isRetreating turn the status and type
 * codes into flags.
 */
package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.List;

public final class ArmyMove {
   private BattleSkill target;
   private int distance;
   private int troopCount;
   private long startTime;
   private int duration;
   private int status;
   private int progress;
   private int type;
   private List events;
   private List loot;

   /**
    * When no event has been added, this returns a new empty list that is not kept, so adding to it
    * leaves this move unchanged; use addEvent instead. getLoot behaves the same way.
    */
   public final List getEvents() {
      return null == this.events ? new ArrayList() : this.events;
   }

   public final void setProgress(int progress) {
      this.progress = progress;
   }

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public final void addEvent(ArmyEvent event) {
      if(null != event) {
         if(null == this.events) {
            this.events = new ArrayList();
         }

         this.events.add(event);
      }

   }

   public final void setTarget(BattleSkill target) {
      this.target = target;
   }

   public final void addLoot(Formation loot) {
      if(null != loot) {
         if(null == this.loot) {
            this.loot = new ArrayList();
         }

         this.loot.add(loot);
      }

   }

   public final List getLoot() {
      return null == this.loot?new ArrayList():this.loot;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final int getTroopCount() {
      return this.troopCount;
   }

   public final void setDistance(int distance) {
      this.distance = distance;
   }

   public final void setTroopCount(int troopCount) {
      this.troopCount = troopCount;
   }

   public final boolean isArrived() {
      return 1 == this.status;
   }

   public final void setStatus(int status) {
      this.status = status;
   }

   /**
    * A type of 1 reads as returning and 2 as retreating; any other type makes both checks false.
    */
   public final boolean isReturning() {
      return 1 == this.type;
   }

   public final void setDuration(int duration) {
      this.duration = duration;
   }

   public final boolean isRetreating() {
      return 2 == this.type;
   }

   public final BattleSkill getTarget() {
      return this.target;
   }

   public final int getDuration() {
      return this.duration;
   }
}
