/*
 * Extends BaseUnit with a second level, a cost, a user id and a done flag that markDone can only
 * switch on.
 */
package com.branelia.kf7.model;

public final class UpgradeOption extends BaseUnit {
   private int level2;
   private int cost;
   private boolean done = false;
   private int userId;

   public final void setLevel2(final int level2) {
      this.level2 = level2;
   }

   public final void setCost(final int cost) {
      this.cost = cost;
   }

   /**
    * The player who said a chat line (GuildFetchTask); its id is the line's sequence number.
    */
   public final int getUserId() {
      return this.userId;
   }

   public final void setUserId(final int userId) {
      this.userId = userId;
   }

   public final int getLevel2() {
      return this.level2;
   }

   public final void markDone() {
      this.done = true;
   }

   public final boolean isDone() {
      return this.done;
   }

   /**
    * A zero cost counts as free and any cost above 99999 as expensive, so a cost of exactly 99999
    * is neither.
    */
   public final boolean isFree() {
      return 0 == this.cost;
   }

   public final boolean isExpensive() {
      return this.cost > 99999;
   }
}
