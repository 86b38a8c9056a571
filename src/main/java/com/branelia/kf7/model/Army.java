/*
 * Represents one battle unit on the map, built from a BattleUnit server message and filled out
 * from the shared caches in CacheMgr and from the current player in GameSession. The display
 * getters try their sources in a fixed order: the holy-fief entry in cityCache for this id, then
 * the map tile or the formation, then the building template. The role methods compare the owner
 * and side ids with the player's cache id and with the protection bag to place the player on the
 * attacking or defending side. refreshTarget, reloadInfo and loadDetail fill fields lazily, and
 * until they run the getters that read those fields return empty text or zero. Identity, equality
 * and ordering use only armyId.
 */
package com.branelia.kf7.model;

import android.util.Log;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.AttrType;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.proto.BattleUnit;
import com.branelia.kf7.proto.BuildingStatus;
import com.branelia.kf7.proto.ScoreInfo;
import com.branelia.kf7.util.NumberFormatter;
import com.branelia.kf7.util.PriceCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Army implements Comparable {
   private BuildingTemplate cityInfo;
   private Hero leader;
   private int ownerId;
   private BuildingHolder formation;
   private BaseEntry reward;
   protected int pendingCount;
   private long armyId;
   private CityInfo mapInfo;
   private int strength;
   private int progress;
   private int sideId;
   private ScoreInfo stateFlag;
   private int state;
   private ItemCount plunderTarget;
   private Hero defender;
   private int actionType;
   private ItemCount targetInfo;

   /**
    * Copies the message fields into a new Army; reward and formation stay null when the message
    * lacks the matching optional part.
    */
   public static Army fromMessage(BattleUnit unit) throws GameException {
      Army army = new Army();
      army.armyId = unit.getId();
      // Ids held in the city cache always take the battle-cache template at key 0; all other ids
      // take the template for their level.
      if(CacheMgr.cityCache.contains(Long.valueOf(army.armyId))) {
         army.cityInfo = (BuildingTemplate)CacheMgr.battleCache.get(0);
      } else {
         army.cityInfo = (BuildingTemplate)CacheMgr.battleCache.get(unit.getLevel());
      }

      if(unit.hasEquipment()) {
         army.formation = BuildingHolder.fromMessage(unit.getEquipment());
      }

      // Message fields land in differently named fields: rank becomes ownerId, hp becomes
      // strength, atk becomes state and def becomes progress, and every getter reads them under
      // these new names.
      army.ownerId = unit.getRank();
      army.strength = unit.getHp();
      army.state = unit.getAtk();
      army.progress = unit.getDef();
      if(unit.hasPosition()) {
         army.reward = BaseEntry.fromProto(unit.getPosition());
      }

      // Cooldown becomes pendingCount, speed becomes sideId (the id that getAttackRole checks) and
      // range becomes actionType.
      army.pendingCount = unit.getCooldown();
      army.sideId = unit.getSpeed();
      army.actionType = unit.getRange();
      return army;
   }

   /**
    * Null or empty input gives an empty list, and a GameException from any element ends the call
    * without returning a partial list.
    */
   public static List fromMessages(List units) throws GameException {
      ArrayList result = new ArrayList();
      if(units != null && !units.isEmpty()) {
         Iterator iterator = units.iterator();

         while(iterator.hasNext()) {
            BattleUnit unit = (BattleUnit)iterator.next();
            result.add(fromMessage(unit));
         }
      }

      return result;
   }

   // 1, 2 or 3 when the player takes part on the attacking side, otherwise -1
   private int getAttackRole() {
      int role = -1;
      int currentState = this.state;
      // States 0 and 4 are inactive (the same test as isActive), so no role is given.
      if(currentState != 0 && 4 != currentState) {
         // Role 1 when the attacking side id is the player's own cache id.
         if(this.sideId == GameSession.player.getCacheId()) {
            role = 1;
         } else if(this.actionType != BattleType.E_BATTLE_DUEL_ATTACK.getNumber()) {
            ItemBag bag = GameSession.protectionState.getData();
            // Role 2 when the protection bag holds the attacker but not the owner.
            if(bag != null && bag.hasSkill(this.sideId) && !bag.hasSkill(this.ownerId)) {
               role = 2;
            } else if(this.defender != null && Objects.equals(this.defender.getTier(), GameSession.player.getStoreCount()) && !Hero.isSpecialId(this.leader.getId().intValue()) && this.leader.getTier().intValue() != GameSession.player.getStoreCount().intValue()) {
               role = 3;
            }
         }
      }

      return role;
   }

   public MapTile getTileInfo() {
      MapTile tile;
      // An army in a player city that has map info looks up its tile by the map level; every other
      // army uses the template's min value.
      if(this.isInPlayerCity() && this.mapInfo != null) {
         tile = CacheMgr.bonusCache.getTile(this.mapInfo.getLevel(), this.armyId);
      } else {
         tile = CacheMgr.bonusCache.getTile(this.cityInfo.getMinValue(), this.armyId);
      }

      return tile;
   }

   public int getTileLevel() {
      // A null tile gives level 0, and because getTileInfo is called twice the cache is queried
      // twice.
      return this.getTileInfo() == null?0:this.getTileInfo().getLevel();
   }

   // 1, 2 or 3 when the player takes part on the defending side, otherwise -1
   private int getDefendRole() {
      int role = -1;
      int currentState = this.state;
      if(currentState != 0 && 4 != currentState) {
         // Role 1 when the player is the owner.
         if(this.ownerId == GameSession.player.getCacheId()) {
            role = 1;
         } else if(this.actionType != BattleType.E_BATTLE_DUEL_ATTACK.getNumber()) {
            ItemBag bag = GameSession.protectionState.getData();
            // Role 2 mirrors the attack check: the protection bag holds the owner but not the
            // attacker.
            if(bag != null && !bag.hasSkill(this.sideId) && bag.hasSkill(this.ownerId)) {
               role = 2;
            } else if(this.defender != null && !Hero.isSpecialId(this.sideId) && !Objects.equals(this.defender.getTier(), GameSession.player.getStoreCount()) && (this.plunderTarget == null?0:this.plunderTarget.getId()) == GameSession.player.getStoreCount().intValue()) {
               role = 3;
            }
         }
      }

      return role;
   }

   public boolean isAttackSide() {
      return this.getAttackRole() != -1;
   }

   public boolean isDefendSide() {
      return this.getDefendRole() != -1;
   }

   public boolean isNotInCity() {
      // A null template counts as outside any city, while the two kind checks below return false
      // on null.
      return this.cityInfo == null?true:this.cityInfo.isNeutralKind();
   }

   public boolean isInPlayerCity() {
      return this.cityInfo == null?false:this.cityInfo.isPrimaryKind();
   }

   public boolean isInNpcCity() {
      return this.cityInfo == null?false:this.cityInfo.isSecondaryKind();
   }

   public boolean isCached() {
      return CacheMgr.cityCache.contains(Long.valueOf(this.armyId));
   }

   public boolean isMarching() {
      if(this.cityInfo != null) {
         BuildingTemplate template = this.cityInfo;
      }

      return false;
   }

   public boolean isRetreating() {
      if(this.cityInfo != null) {
         BuildingTemplate template = this.cityInfo;
      }

      return false;
   }

   public String getTileName(int tileId) {
      String name = "";
      MapTile tile = CacheMgr.bonusCache.getTile(tileId, this.armyId);
      if(tile != null) {
         name = tile.getIconName();
      }

      return name;
   }

   public String getTileDesc(int tileId) {
      String name = "";
      MapTile tile = CacheMgr.bonusCache.getTile(tileId, this.armyId);
      if(tile != null) {
         name = tile.getName();
      }

      return name;
   }

   public int getPower() {
      // Map info's total item count takes priority, so a value from setPower shows only while
      // mapInfo is null.
      return this.mapInfo != null?this.mapInfo.getTotalItemCount():this.strength;
   }

   public String getDisplayName() {
      // The holy-fief name is tried first, and a failed lookup falls through to the later sources.
      if(CacheMgr.cityCache.contains(Long.valueOf(this.armyId))) {
         try {
            return ((HolyInfo)CacheMgr.cityCache.get(Long.valueOf(this.armyId))).getDisplayName();
         } catch (GameException e) {
            e.printStackTrace();
         }
      }

      if(cityInfo != null && cityInfo.isPrimaryKind()) {
         // Primary-kind cities use the tile icon name; without map info, or with a special owner
         // id, the result is "".
         if(this.mapInfo != null && !Hero.isSpecialId(this.ownerId)) {
            int level = this.mapInfo.getLevel();
            long id = this.armyId;
            MapTile tile = CacheMgr.bonusCache.getTile(level, id);
            return tile == null?"":tile.getIconName();
         }
      } else {
         // Other kinds use the formation building's name, or the template description when there
         // is no formation.
         return this.formation != null?this.formation.getBuilding().getName():this.cityInfo.getDescription();
      }

      return "";
   }

   public String getDescription() {
      // Follows the same source order as getDisplayName but picks the other text of each source,
      // with primary-kind cities checked first.
      if(!(cityInfo != null && cityInfo.isPrimaryKind())) {
         if(CacheMgr.cityCache.contains(Long.valueOf(this.armyId))) {
            try {
               // the holy fief's name (HolyDetailPage tells getDesc as its description)
               return ((HolyInfo)CacheMgr.cityCache.get(Long.valueOf(this.armyId))).getName();
            } catch (GameException e) {
               e.printStackTrace();
            }
         }

         return this.formation != null?this.formation.getBuilding().getDesc():this.cityInfo.getName();
      } else if(this.mapInfo == null) {
         return "";
      } else {
         int level = this.mapInfo.getLevel();
         long id = this.armyId;
         MapTile tile = CacheMgr.bonusCache.getTile(level, id);
         return tile == null?"":tile.getName();
      }
   }

   public String getSubtitle() {
      if(cityInfo != null && cityInfo.isPrimaryKind()) {
         return "";
      } else if(cityInfo != null && cityInfo.isSecondaryKind()) {
         return "";
      } else if(CacheMgr.cityCache.contains(Long.valueOf(this.armyId))) {
         // Only ids outside the primary and secondary kinds that are in the city cache can have a
         // subtitle.
         String subtitle = "";
         try {
            subtitle = ((HolyInfo)CacheMgr.cityCache.get(Long.valueOf(this.armyId))).getSubtitle();
         } catch (GameException e) {
            // a failed lookup leaves the subtitle empty
         }
         return subtitle;
      } else {
         return "";
      }
   }

   public boolean hasFormation() {
      return this.formation != null;
   }

   public Hero getLeader() {
      // When the player owns the army, the session player's bean stands in for the stored leader;
      // hasLeader, isLeaderAlive, isFull and getRecoverTime use the same choice.
      return this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader;
   }

   public int getCampId() {
      return this.sideId;
   }

   public Hero getDefender() {
      return this.defender;
   }

   public int getRole() {
      int role = this.getAttackRole();
      if(role == -1) {
         role = this.getDefendRole();
      }

      return role;
   }

   public int getSideId() {
      // The attack role wins and gives sideId; otherwise a defend role gives ownerId, and no role
      // gives 0.
      return this.getAttackRole() != -1?this.sideId:(this.getDefendRole() != -1?this.ownerId:0);
   }

   /**
    * Priority is the map info battle skill for primary-kind cities, then the holy-fief template,
    * then the formation's template, then the template base value. A formation template id of 0 or
    * below, or a failed holy lookup, falls back along the same chain.
    */
   private int resolveTemplateId() {
      int templateId;
      if((this.cityInfo == null?false:this.cityInfo.isPrimaryKind()) && this.mapInfo != null) {
         templateId = this.mapInfo.getBattleSkillId();
      } else if(CacheMgr.cityCache.contains(Long.valueOf(this.armyId))) {
         try {
            templateId = ((HolyInfo)CacheMgr.cityCache.get(Long.valueOf(this.armyId))).getTemplateId();
         } catch (GameException e) {
            e.printStackTrace();
            if(this.formation == null) {
               templateId = this.cityInfo.getBaseValue();
            } else {
               templateId = CacheMgr.formationTemplateCache.getTemplateId(this.formation.getId());
               if(templateId <= 0) {
                  templateId = this.cityInfo.getBaseValue();
               }
            }
         }
      } else if(this.formation == null) {
         templateId = this.cityInfo.getBaseValue();
      } else {
         templateId = CacheMgr.formationTemplateCache.getTemplateId(this.formation.getId());
         if(templateId <= 0) {
            templateId = this.cityInfo.getBaseValue();
         }
      }

      return templateId;
   }

   public BattleSkill getTemplate() {
      int templateId = this.resolveTemplateId();
      // Ids of 0 or below mean no template, so getTemplateType then reports -1 and getTemplateName
      // "".
      if(templateId <= 0) {
         return null;
      } else {
         try {
            return (BattleSkill)CacheMgr.battleSkillCache.get(Integer.valueOf(templateId));
         } catch (GameException e) {
            e.printStackTrace();
            return null;
         }
      }
   }

   public int getTemplateType() {
      return this.getTemplate() != null?this.getTemplate().getType():-1;
   }

   public boolean hasLeader() {
      // True when the effective leader, chosen as in getLeader, exists and its id is not special.
      return (this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader) != null && !Hero.isSpecialId((this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader).getId().intValue());
   }

   public String getTemplateName() {
      com.branelia.kf7.model.BattleSkill template = this.getTemplate();
      return template == null?"":template.getName();
   }

   public ItemAttr getItemAttr() {
      // Looked up by the template id and formation id pair; null when either is missing.
      return this.cityInfo != null && this.formation != null?(ItemAttr)CacheMgr.siteSpecialCache.find(this.cityInfo.getId(), this.formation.getId()):null;
   }

   public boolean isReady() {
      // True only for secondary-kind cities with a formation and a non-special leader whose weight
      // gives exactly the formation's max amount.
      if((this.cityInfo == null?false:this.cityInfo.isSecondaryKind()) && this.formation != null && this.leader != null && !this.leader.isSpecialA() && this.formation.getAmount(this.leader.getWeight()) == this.formation.getMaxAmount()) {
         return true;
      } else {
         return false;
      }
   }

   public boolean isLeaderAlive() {
      // The effective leader must exist, must not be special and must have a positive cost
      // (hasGain).
      return ((this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader) != null && !(this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader).isSpecialA()) && (this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader).hasGain();
   }

   public boolean isFull() {
      // Needs a non-null formation and effective leader, since neither is checked here.
      return this.formation.getAmount((this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader).getWeight()) >= this.formation.getMaxAmount();
   }

   public int getRecoverTime() {
      if(this.formation == null) {
         return 0;
      } else {
         BuildingStatus status = BuildingStatus.forNumber(this.formation.getStatusType());
         // The current amount depends on the formation's status type and the effective leader's
         // weight.
         int current = this.formation.getAmount(status, (this.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():this.leader).getWeight());
         float rate = this.formation.getRecoverRate(status);
         int max = this.formation.getMaxAmount();
         // A zero rate or a full formation gives 0. Example: max 100, current 75, rate 10 gives
         // 2.5 steps, rounded up to 3, so the result is 30.
         if(rate != 0.0F && current < max) {
            float steps = (float)(max - current) / rate;
            int roundedSteps = (int)steps;
            // Rounds the step count up by hand, so any part of a step counts as a whole step of
            // 10.
            if((float)roundedSteps < steps) {
               ++roundedSteps;
            }

            return roundedSteps * 10;
         } else {
            return 0;
         }
      }
   }

   public String getPlunderName() {
      return this.plunderTarget != null && this.plunderTarget.getLabel() != null?this.plunderTarget.getLabel():"";
   }

   public int getTargetLevel() {
      return this.plunderTarget == null?0:this.plunderTarget.getId();
   }

   public void refreshTarget() throws GameException {
      // Leaders with special ids find their target through armyTargetCache by army id, others by
      // their own tier; a null leader leaves plunderTarget unchanged.
      if(this.leader != null) {
         if(Hero.isSpecialId(this.leader.getId().intValue())) {
            int targetId = CacheMgr.armyTargetCache.getTargetId(this.armyId);
            this.plunderTarget = CacheMgr.itemCountCache.getByTarget(targetId);
         } else {
            this.plunderTarget = CacheMgr.itemCountCache.getByTier(this.leader.getTier().intValue());
         }
      }

   }

   public void loadDetail() throws GameException {
      // The server is asked only when no reward with a positive id is known and entries are
      // pending; a reply without a reward changes nothing.
      if((this.reward == null || this.reward.getId() <= 0L) && this.pendingCount > 0) {
         Reinforcement reinforcement = GameServerClient.getInstance().requestFiefInfo(this.armyId);
         if(reinforcement.getReward() != null) {
            this.reward = reinforcement.getReward();
            this.pendingCount = reinforcement.getCount();
         }
      }

   }

   /**
    * Scales the part of the holder's weighted attribute above the cellar total by the configured
    * percent and the leader's power modifier, then divides the weight back out. Example: attr 500,
    * weight 2, cellar 400, percent 50, modifier 100 gives 1.0 × 0.5 × 600 / 2 = 150. mapInfo must
    * be set.
    */
   private int calculatePlunder(AttrHolder holder, AttrType type) {
      int attr = holder.getAttr(type);
      int weight = CacheMgr.resourceWeightCache.getWeight(type.getNumber());
      if(weight == 0) {
         // A weight of 0 becomes 1, so the final division cannot divide by zero.
         weight = 1;
      }

      int plunder = 0;
      int total = attr * weight;
      int cellarTotal = this.mapInfo.getCellarTotal();
      byte ownDefense = 0;
      if(GameSession.player.getCacheId() == this.ownerId) {
         if(this.cityInfo != null) {
            BuildingTemplate template = this.cityInfo;
         }

         ownDefense = 1;
      }

      int configId;
      // Config 1 applies when the player isn't the owner and the plunder target id equals the
      // player's store count; otherwise config 2 applies.
      if(ownDefense == 0 && (this.plunderTarget == null?0:this.plunderTarget.getId()) == GameSession.player.getStoreCount().intValue()) {
         configId = 1;
      } else {
         configId = 2;
      }

      try {
         PlunderConfig config = (PlunderConfig)CacheMgr.skillCache.get(configId);
         // A total at or below the cellar total leaves the plunder at 0.
         if(total > cellarTotal) {
            float rate = (float)config.getPercent() / 100.0F;
            float modifier = (float)CacheMgr.powerTechCache.getModifier((GameSession.player.getCacheId() == this.ownerId?GameSession.player.toItemBean():this.leader).getValue().intValue()) / 100.0F;
            plunder = (int)(modifier * rate * (float)(total - cellarTotal) / (float)weight);
         }
      } catch (GameException e) {
         // A failed config lookup is logged and the plunder stays 0.
         Log.e("getPlunderCount", e.getMessage());
      }

      return plunder;
   }

   public String describe(AttrHolder holder, AttrType type) {
      // Builds the resource icon between '#' marks followed by the formatted plunder; a null
      // holder shows 0 without calculating.
      return "#" + Reward3.getIcon(type.getNumber()) + "#" + (holder == null?Integer.valueOf(0):NumberFormatter.format(this.calculatePlunder(holder, type)));
   }

   public void setOwnerId(int ownerId) {
      this.ownerId = ownerId;
   }

   public int getOwnerId() {
      return this.ownerId;
   }

   public void setArmyId(long armyId) {
      this.armyId = armyId;
   }

   public long getArmyId() {
      return this.armyId;
   }

   public void setLeader(Hero leader) {
      this.leader = leader;
   }

   public void setFormation(BuildingHolder formation) {
      this.formation = formation;
   }

   public BuildingHolder getFormation() {
      return this.formation;
   }

   public void setCityInfo(BuildingTemplate cityInfo) {
      this.cityInfo = cityInfo;
   }

   public void setReward(BaseEntry reward) {
      this.reward = reward;
   }

   public void setState(int state) {
      this.state = state;
   }

   public int getState() {
      return this.state;
   }

   public void setProgress(int progress) {
      this.progress = progress;
   }

   public int getProgress() {
      return this.progress;
   }

   public BuildingTemplate getCityInfo() {
      return this.cityInfo;
   }

   public BaseEntry getReward() {
      return this.reward;
   }

   public void setPower(int power) {
      this.strength = power;
   }

   public void setPendingCount(int pendingCount) {
      this.pendingCount = pendingCount;
   }

   public int getPendingTotal() {
      // A known reward counts as one more entry: a reward with id 5 and pendingCount 2 give 3.
      return this.reward != null && this.reward.getId() > 0L?this.pendingCount + 1:this.pendingCount;
   }

   /**
    * The kind of the battle fought over the fief, a BattleType number (1 occupy, 2 plunder).
    */
   public int getActionType() {
      return this.actionType;
   }

   public void setActionType(int actionType) {
      this.actionType = actionType;
   }

   public void setDefender(Hero defender) {
      this.defender = defender;
   }

   public void setMapInfo(CityInfo mapInfo) {
      this.mapInfo = mapInfo;
   }

   public CityInfo getMapInfo() {
      return this.mapInfo;
   }

   public void setSideId(int sideId) {
      this.sideId = sideId;
   }

   public void setStateFlag(ScoreInfo stateFlag) {
      this.stateFlag = stateFlag;
   }

   public boolean isPlayerDefender() {
      boolean defending;
      if(GameSession.player.getCacheId() == this.ownerId) {
         if(this.cityInfo != null) {
            BuildingTemplate template = this.cityInfo;
         }

         defending = true;
      } else {
         defending = false;
      }

      return defending;
   }

   public String getStateKey() {
      // The displayed state comes from PriceCalculator using state and progress, and an inactive
      // result (0 or 4) gives null. The owner check runs before the side check, so "defend" wins
      // when both ids are the player's.
      int resolvedState = PriceCalculator.resolveState(this.state, this.progress);
      if(resolvedState != 0 && 4 != resolvedState) {
         if(this.ownerId == GameSession.player.getCacheId()) {
            return "battle_state_defend";
         } else if(this.sideId == GameSession.player.getCacheId()) {
            return "battle_state_attack";
         } else if(this.getAttackRole() != -1) {
            return "battle_state_reinforce_attack";
         } else if(this.getDefendRole() != -1) {
            return "battle_state_reinforce_defend";
         } else {
            return "battle_state_attack";
         }
      }

      return null;
   }

   public boolean isIdle() {
      // Needs a primary-kind city, an inactive raw state and a stateFlag whose flag is true.
      return (this.cityInfo == null?false:this.cityInfo.isPrimaryKind()) && !(this.state != 0 && 4 != this.state) && this.stateFlag != null && this.stateFlag.getFlag() != null && this.stateFlag.getFlag().booleanValue();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         Army army = (Army)other;
         // Only armyId decides equality, so two armies with the same id but different data are
         // equal.
         return this.armyId != army.armyId?false:true;
      }
   }

   @Override
   public int hashCode() {
      byte prime = 31;
      // Folds the 64-bit id into 32 bits by XORing its halves, then adds 31; it depends only on
      // armyId, as equals does.
      int hash = (int)(this.armyId ^ this.armyId >>> 32);
      return hash + prime;
   }

   // Orders by the low 32 bits of the id descending, then by the high 32 bits
   @Override
   public int compareTo(Object other) {
      Army army = (Army)other;
      int high = (int)(this.armyId >> 32);
      int otherHigh = (int)(army.armyId >> 32);
      int low = (int)(4294967295L & this.armyId);
      int otherLow = (int)(4294967295L & army.armyId);
      return low == otherLow?(high - otherHigh):(otherLow - low);
   }

   /**
    * Copies references rather than deep copies. strength is resolved through the other army's
    * mapInfo as in getPower, and the leader is resolved as in getLeader. cityInfo, mapInfo,
    * sideId, actionType, defender and the targets are not copied. A null argument leaves this
    * unchanged, and this is returned for chaining.
    */
   public Army copyFrom(Army other) {
      if(other != null) {
         this.armyId = other.armyId;
         this.ownerId = other.ownerId;
         this.strength = other.mapInfo != null?other.mapInfo.getTotalItemCount():other.strength;
         this.state = other.state;
         this.progress = other.progress;
         this.reward = other.reward;
         this.pendingCount = other.pendingCount;
         this.leader = other.ownerId == GameSession.player.getCacheId()?GameSession.player.toItemBean():other.leader;
         this.formation = other.formation;
      }

      return this;
   }

   public String getInfoName() {
      return this.targetInfo != null && this.targetInfo.getLabel() != null?this.targetInfo.getLabel():"";
   }

   public void reloadInfo() throws GameException {
      // Uses the same lookup as the special-leader branch of refreshTarget but stores into
      // targetInfo, whatever the leader is.
      int targetId = CacheMgr.armyTargetCache.getTargetId(this.armyId);
      this.targetInfo = CacheMgr.itemCountCache.getByTarget(targetId);
   }

   public ItemCount getInfo() {
      return this.targetInfo;
   }

   public boolean isActive() {
      return this.state != 0 && 4 != this.state;
   }

   /**
    * Whether the fief is the player's own.
    */
   public boolean isOwnSide() {
      return GameSession.player != null && this.ownerId == GameSession.player.getCacheId();
   }
}
