/*
 * Builds a production task from a BattleInfo message, then copies it onto an Army or reads it for
 * display. fromMessage takes values from the ProductionInfo, picks the building template from the
 * battle cache, and converts the reward and detail sub-messages. applyTo writes these values into
 * Army setters whose names differ from the task fields, and applyUpdate swaps the reward's primary
 * entry. The item list and total come from GameSession: city items for a primary-kind template,
 * and the fief manager's records otherwise.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BattleInfo;
import com.branelia.kf7.proto.ProductionInfo;

import java.util.List;

public final class ProductionTask {
   private long uid;
   private BuildingTemplate type;
   private BuildingHolder detail;
   private int level;
   private int max;
   private int cost;
   private int time;
   private int count;
   private int speed;
   private RewardBundle reward;
   private int finish;

   public static ProductionTask fromMessage(final BattleInfo spec)
         throws GameException {
      final ProductionTask result = new ProductionTask();
      final ProductionInfo info = spec.getInfo();
      result.uid = info.getUid();
      result.level = info.getLevel();

      // A uid present in the city cache takes the battle cache entry at key 0 in place of the one
      // for the message's type id.
      if (CacheMgr.cityCache.contains(info.getUid())) {
         result.type = (BuildingTemplate) CacheMgr.battleCache.get(0);
      } else {
         result.type = (BuildingTemplate) CacheMgr.battleCache.get(info
               .getTypeId());
      }

      result.cost = info.getCost();
      result.time = info.getTime();
      // RewardBundle.fromMessage returns null for a null reward, so reward may be null here;
      // getPrimaryReward and getRewardCount check for that.
      result.reward = RewardBundle.fromMessage(info.getReward());
      result.count = info.getCount();
      result.max = info.getMax();
      result.speed = info.getSpeed();
      result.finish = info.getFinish();
      result.detail = BuildingHolder.fromMessage(info.getDetail());
      return result;
   }

   public final long getUid() {
      return this.uid;
   }

   public final void setMax(final int val) {
      this.max = val;
   }

   /**
    * Does nothing for a null army. The mapping crosses names: level goes to owner id, speed to
    * power, cost to state, time to progress, count to side id and finish to action type.
    * fillBattleUsers is called only after all of these fields are set.
    */
   public final void applyTo(final Army army) throws GameException {
      if (army == null) { return; }

      army.setArmyId(this.uid);
      army.setCityInfo(this.type);
      army.setFormation(this.detail);
      army.setOwnerId(this.level);
      army.setPower(this.speed);
      army.setState(this.cost);
      army.setProgress(this.time);
      army.setReward(this.reward != null ? this.reward.getPrimary() : null);
      army.setPendingCount(this.reward != null ? this.reward.getExtraCount() : 0);
      army.setSideId(this.count);
      army.setActionType(this.finish);
      CacheMgr.fillBattleUsers(army);
   }

   /**
    * Moves the current primary into the extras, makes the officer's entry the new primary and
    * removes an entry equal to it from the extras. An officer id of 0 leaves no primary, so the
    * old primary simply joins the extras. reward must be non-null when this is called.
    */
   public final void applyUpdate(final Officer result) throws GameException {
      BaseEntry primary = null;

      if (0L != result.getId()) {
         primary = new BaseEntry(result.getId(), result.getType(), result.getTemplate().getId());
      }
      final RewardBundle bundle = this.reward;
      if (bundle.getPrimary() != null) {
         bundle.getExtras().add(bundle.getPrimary());
      }
      bundle.setPrimary(primary);
      if (primary != null) {
         bundle.getExtras().remove(primary);
      }
   }

   public final int getLevel() {
      return this.level;
   }

   /**
    * Looked up from the fief manager by uid on each call, not taken from the detail stored by
    * fromMessage.
    */
   public final BuildingHolder getConfig() {
      return GameSession.fiefManager.getRecordInfo(this.uid);
   }

   public final BuildingTemplate getType() {
      return this.type;
   }

   public final List getItems() {
      return this.type.isPrimaryKind() ? GameSession.cityInfo.getItems()
            : GameSession.fiefManager.getRecordList(this.uid);
   }

   public final int getCost() {
      return this.cost;
   }

   public final int getTime() {
      return this.time;
   }

   public final int getMax() {
      return this.max;
   }

   public final RewardBundle getReward() {
      return this.reward;
   }

   /**
    * Sums getCount over the same list that getItems chooses, and gives 0 for a null list; for
    * example, items with counts 3 and 4 give 7.
    */
   public final int getTotalValue() {
      final List items = this.type.isPrimaryKind() ? GameSession.cityInfo
            .getItems() : GameSession.fiefManager.getRecordList(this.uid);

      int value = 0;
      if (items != null) {
         for (final Object arm : items) {
            final ArmItem item = (ArmItem) arm;
            value += item.getCount();
         }
      }

      return value;
   }

   public final BaseEntry getPrimaryReward() {
      return this.reward != null ? this.reward.getPrimary() : null;
   }

   public final int getRewardCount() {
      return this.reward != null ? this.reward.getExtraCount() : 0;
   }

   public final int getCount() {
      return this.count;
   }

   /**
    * The side id that applyTo gives an army: the count.
    */
   public final int getSideId() {
      return this.count;
   }

   public final int getFinish() {
      return this.finish;
   }
}
