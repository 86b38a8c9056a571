/*
 * Turns protocol task entries into battle records and builds their display text. fromProtoList
 * copies the numeric fields and the attacker and defender entries from each entry, then passes the
 * whole list to the cache to fill members. The two loot heroes are not read from the protocol and
 * are set only through the setters. getKindName maps the battle kind to a colored label, and the
 * name getters look up hero names in the hero property cache by loot id.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.proto.TaskInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BattleRecord {
   private int round;
   private BaseEntry attacker;
   private BaseEntry defender;
   private int attackerCount;
   private int hpLoss;
   private int moraleLoss;
   private long startTime;
   private long endTime;
   private int winnerFlag;
   private int loserFlag;
   private int expGain;
   private int battleKind;
   private Hero attackerLoot;
   private Hero defenderLoot;

   /**
    * Returns an empty list for null or empty input, and the cache is then not called. A null entry
    * adds null at the same index, so three entries with the second null give [record, null,
    * record]. A GameException thrown during conversion propagates, so no partial list is returned.
    */
   public static List fromProtoList(List infoList) throws GameException {
      ArrayList result = new ArrayList();
      if(null != infoList && !infoList.isEmpty()) {
         Iterator iterator = infoList.iterator();

         while(iterator.hasNext()) {
            TaskInfo info = (TaskInfo)iterator.next();
            BattleRecord m = null;
            if(null != info) {
               m = new BattleRecord();
               m.round = info.getRound();
               m.attackerCount = info.getAttackerCount();
               m.hpLoss = info.getHpLoss();
               m.moraleLoss = info.getMoraleLoss();
               m.startTime = info.getStartTime();
               m.endTime = info.getEndTime();
               m.winnerFlag = info.getWinnerFlag();
               m.loserFlag = info.getLoserFlag();
               m.expGain = info.getExpGain();
               m.battleKind = info.getBattleKind();
               m.attacker = BaseEntry.fromProto(info.getAttacker());
               m.defender = BaseEntry.fromProto(info.getDefender());
            }

            result.add(m);
         }

         CacheMgr.fillMembers(result);
      }

      return result;
   }

   /**
    * A missing loot yields a new empty Hero on each call rather than null, and that Hero is not
    * stored.
    */
   public final Hero getAttackerLoot() {
      return null == this.attackerLoot?new Hero():this.attackerLoot;
   }

   public final void setAttackerLoot(Hero attackerLoot) {
      this.attackerLoot = attackerLoot;
   }

   public final void setDefenderLoot(Hero defenderLoot) {
      this.defenderLoot = defenderLoot;
   }

   public final int getRound() {
      return this.round;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final int getWinnerFlag() {
      return this.winnerFlag;
   }

   public final int getExpGain() {
      return this.expGain;
   }

   public final int getHpLoss() {
      return this.hpLoss;
   }

   public final int getMoraleLoss() {
      return this.moraleLoss;
   }

   public final int getAttackerCount() {
      return this.attackerCount;
   }

   public final BaseEntry getAttacker() {
      return this.attacker;
   }

   /**
    * The fief fought over: the defender's id, 0 without a defender.
    */
   public final long getFiefId() {
      return this.defender == null?0L:this.defender.getId();
   }

   public final BaseEntry getDefender() {
      return this.defender;
   }

   public final Hero getDefenderLoot() {
      return null == this.defenderLoot?new Hero():this.defenderLoot;
   }

   /**
    * Starts from a default escaped label, which stays for any kind not matched below, including 0.
    * Each of the four matched kinds gets its own label wrapped in an HTML font tag whose color
    * string comes from the k7_color4 resource through GameContext, so the result carries markup.
    */
   public final String getKindName() {
      String kindName = "\u6218\u4e89";
      if(this.battleKind == BattleType.E_BATTLE_COMMON_ATTACK.getNumber()) {
         kindName = "<font color=\'" + GameContext.getInstance().getColorString(R.color.k7_color4) + "\'>占领战争</font>";
      } else if(this.battleKind == BattleType.E_BATTLE_PLUNDER_ATTACK.getNumber()) {
         kindName = "<font color=\'" + GameContext.getInstance().getColorString(R.color.k7_color4) + "\'>掠夺战争</font>";
      } else if(this.battleKind == BattleType.E_BATTLE_DUEL_ATTACK.getNumber()) {
         kindName = "<font color=\'" + GameContext.getInstance().getColorString(R.color.k7_color4) + "\'>单挑战争</font>";
      } else if(this.battleKind == BattleType.E_BATTLE_MASSACRE_ATTACK.getNumber()) {
         kindName = "<font color=\'" + GameContext.getInstance().getColorString(R.color.k7_color4) + "\'>屠城战争</font>";
      }

      return kindName;
   }

   public final String getAttackerName() {
      // Returns an empty string when no attacker loot is set.
      return null == this.attackerLoot?"":CacheMgr.heroPropCache.search(this.attackerLoot.getId().intValue()).getName();
   }

   /**
    * Like the attacker name, this checks the raw field rather than getDefenderLoot, so a missing
    * loot gives an empty string instead of a lookup on an empty Hero.
    */
   public final String getDefenderName() {
      return null == this.defenderLoot?"":CacheMgr.heroPropCache.search(this.defenderLoot.getId().intValue()).getName();
   }
}
