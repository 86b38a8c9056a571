/*
 * Holds a city's state parsed from a BuildingMsg's SyncState: level, output base and cap, building
 * slots, troop items, effect entries and status entries. Output is computed on demand from the
 * pop-add status and the server clock, and capped to maxValue. Effect values are found by matching
 * an entry's type against a BuildingEffect number, and slots are found by building id, type or
 * status. Several methods read the session's player, city and caches in GameSession and CacheMgr,
 * so those must be loaded first. copyFrom replaces this city's fields from another instance and
 * then refreshes the fief manager.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BuildingEffect;
import com.branelia.kf7.proto.BuildingEffectInfo;
import com.branelia.kf7.proto.BuildingMsg;
import com.branelia.kf7.proto.BuildingStatus;
import com.branelia.kf7.proto.BuildingStatusInfo;
import com.branelia.kf7.proto.SyncState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CityInfo {
	private int baseOutput,maxValue,status,level;
	private long buildingId,lastUpdateTime;
	private String name;
	private List items,slots,effects,states;
	private MapTile extra;

	/**
	 * Returns the value of the first effect whose type matches; when no entry matches or effects
	 * is null the result is 0, which callers cannot tell apart from a real zero.
	 */
	private int getEffectValue(BuildingEffect buildingEffect){
		if(effects!=null){
			for(BuildingEffectInfo bei:(List<BuildingEffectInfo>)effects){
				if(bei.getType()==buildingEffect.getNumber()){
					return bei.getValue();
				}
			}
		}
		return 0;
	}

	/**
	 * Maps the SyncState fields directly: the timestamp becomes the building id, delta the base
	 * output, bonus the cap, and flags the status.
	 */
	public static CityInfo parse(BuildingMsg proto) throws GameException {
		if(proto==null)return null;
		CityInfo b=new CityInfo();
		SyncState ss=proto.getSyncState();
		b.buildingId=ss.getTimestamp();
		b.level=ss.getLevel();
		b.baseOutput=ss.getDelta();
		b.maxValue=ss.getBonus();
		b.lastUpdateTime=ss.getExpireTime();
		b.status=ss.getFlags();
		b.name=ss.getName();
		b.items=ArmItem.fromList(ss.getDetail());
		b.slots=BuildingHolder.fromList(ss.getHeroes());
		b.effects=ss.getItems();
		b.states=ss.getBuildings();
		// The tile is looked up with the same level and timestamp that were just stored.
		b.extra=CacheMgr.bonusCache.getTile(ss.getLevel(), ss.getTimestamp());
		return b;
	}

	// Output grows per hour from the pop-add status and is clamped to [0, maxValue]
	private int calcOutput(int oLevel){
		int output=baseOutput;
		BuildingStatusInfo popAdd=getPopAddState();
		if (popAdd != null && oLevel > 0) {
			// Elapsed seconds are divided by 3600 and multiplied by the hourly rate. For example,
			// a status started 7200 s ago with rate 30 and base 5 adds (int)(5 + 60) = 65, so a
			// base of 100 gives 165 before the clamp to maxValue.
			float grown = ((int)(GameContext.getServerTime()/1000) - popAdd.getStartTime()) / 3600.0F * popAdd.getRate();
			output += (int)(popAdd.getBaseValue() + grown);
		}
		if (output < 0) {
			output = 0;
		}
		if(output>maxValue) {
			output=maxValue;
		}
		return output;
	}

	public final int getSiteTotal(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_SITE_TOTAL);
	}
	
	public final int getFiefTotal(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_FIEF_TOTAL);
	}

	public final int getStoreTotal(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_STORE_TOTAL);
	}
	
	public final int getCellarTotal(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_CELLAR_TOTAL);
	}
	
	public final int getArmHpAdd(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_ARM_HP_ADD);
	}

	/**
	 * Returns the first matching effect's value, or 0, just like getEffectValue.
	 */
	public final int getArmTotal(){
		int armTotal=0;
		if(effects!=null){
			for(BuildingEffectInfo bei:(List<BuildingEffectInfo>)effects){
				if(bei.getType()==BuildingEffect.BUILDING_EFFECT_ARM_TOTAL.getNumber()){
					return armTotal+bei.getValue();
				}
			}
		}
		return armTotal;
	}

	/**
	 * Returns the first status entry of the pop-add type, or null; calcOutput and getBaseOutputNow
	 * depend on this lookup.
	 */
	public final BuildingStatusInfo getPopAddState(){
		if(states!=null){
			for(BuildingStatusInfo s:(List<BuildingStatusInfo>)states){
				if(s.getType()==BuildingStatus.BUILDING_STATUS_POP_ADD.getNumber()){
					return s;
				}
			}
		}
		return null;
	}

	public final int getMaxValue(){
		return maxValue;
	}
	
	public final long getBuildingId(){
		return buildingId;
	}

	/**
	 * The city's id, the same as its building id (0 while the player has no city).
	 */
	public final long getId(){
		return buildingId;
	}

	public final MapTile getExtra(){
		return extra;
	}

	public final int getOutputNow(){
		return calcOutput(GameSession.player.getLevel());
	}
	
	/**
	 * Returns the pop-add hourly rate, not a total, and 0 when there is no pop-add status or the
	 * player level is 0 or below.
	 */
	public final int getBaseOutputNow(){
		int oLevel=GameSession.player.getLevel();
		BuildingStatusInfo popAdd=getPopAddState();
		return (popAdd!=null&&oLevel>0)?popAdd.getRate():0;
	}
	
	public final int getOutputFor(CityUnit unit) {
		return calcOutput(unit.getLevel());
	}
	
	public final boolean hasId(){
		return buildingId!=0;
	}

	public final BuildingHolder findSlotByType(Building building){
		if(building==null) return null;
		List l=slots==null?new ArrayList():slots;
		for(Object obj:l){
			BuildingHolder bh=(BuildingHolder)obj;
			if(bh.getBuilding().getId()==building.getId()){
				return bh;
			}
		}
		return null;
	}
	
	// Slot index statuses are numbered from 200
	public final BuildingHolder findSlotByIndex(int index){
		// Index 3 maps to status number 203; an index with no status for that number gives null
		// before any slot is searched.
		BuildingStatus status = BuildingStatus.forNumber(index + 200);
		if (status == null) {
			return null;
		}
		List l=slots==null?new ArrayList():slots;
		for(Object obj:l){
			BuildingHolder bh=(BuildingHolder)obj;
			if(bh.findStatus(status)!=null){
				return bh;
			}
		}
		return null;
	}
	
	public final List getArmIds(){
		BuildingEffect storeEffect=BuildingEffect.BUILDING_EFFECT_ARMID;
		List armIds=new ArrayList();
		if(effects!=null){
			for(BuildingEffectInfo bei:(List<BuildingEffectInfo>)effects){
				if(bei.getType()==storeEffect.getNumber()){
					armIds.add(bei.getValue());
				}
			}
		}
		return armIds;
	}
	
	/**
	 * Removes items whose count is 0 or below from the stored list itself, and creates an empty
	 * list on first call, so callers share and may modify the returned list.
	 */
	public final List getItems(){
		if(items!=null){
			for(Iterator it=items.iterator();it.hasNext();){
				ArmItem armItem=(ArmItem)it.next();
				if(armItem.getCount()<=0){
					it.remove();
				}
			}
		}else{
			items=new ArrayList();
		}
		return items;
	}
	
	/**
	 * Sums the counts as stored, without pruning, so zero or negative counts not yet removed by
	 * getItems still affect the total.
	 */
	public final int getTotalItemCount(){
		int total=0;
		if(items!=null&&!items.isEmpty()){
			for(Iterator it=items.iterator();it.hasNext();){
				ArmItem item=(ArmItem)it.next();
				total+=item.getCount();
			}
		}
		return total;
	}
	
	/**
	 * Returns the start time of the revive-cooldown status on the slot with this id; a missing
	 * slot, a missing status or empty slots all give 0.
	 */
	public final int getReviveCd(int slotId){
		BuildingStatus buildingStatus=BuildingStatus.BUILDING_STATUS_REVIVE_CD;
		List slotList=slots;
		if(slotList!=null&&slotList.size()!=0){
			for(Iterator its=slotList.iterator();its.hasNext();){
				BuildingHolder buildingHolder=(BuildingHolder)its.next();
				if(buildingHolder.getId()!=slotId){
					continue;
				}
				List statusList=buildingHolder.getStatuses();
				for(Iterator itst=statusList.iterator();itst.hasNext();){
					BuildingStatusInfo statusInfo=(BuildingStatusInfo)itst.next();
					if(statusInfo.getType()==buildingStatus.getNumber()){
						return statusInfo.getStartTime();
					}
				}
			}
		}
		return 0;
	}

	public final int getBattleSkillId(){
		return getEffectValue(BuildingEffect.BUILDING_EFFECT_BATTLE_SKILLID);
	}
	
	/**
	 * A skill id of 0 or below means no skill. A cache failure is printed and treated as no skill,
	 * so getDefenseLabel falls back to its no-skill text.
	 */
	private BattleSkill getBattleSkill() {
		int skillId=getEffectValue(BuildingEffect.BUILDING_EFFECT_BATTLE_SKILLID);
		if(skillId <=0 ) return null;
		try {
			return (BattleSkill) CacheMgr.battleSkillCache.get(Integer.valueOf(skillId));
		} catch (GameException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public final String getDefenseLabel() {
		BattleSkill skill = getBattleSkill();
		if(skill==null) return "城防 无";
		return "城防 " + skill.getName();
	}

	/**
	 * True only when the slot holding building 5410 exists and its remaining time is 0 or less.
	 */
	public final boolean isIdle() {
		BuildingHolder bh = findSlot(5410);
		return bh!=null && bh.getRemainingTime() <= 0;
	}

	/**
	 * Picks the first drop-group range whose building is placed in the session city. It then takes
	 * the current output times the range's percentage, capped at maxValue minus the territory
	 * total (not below 0). Each source adds part*depth/GameConfig.scale to a reward. The answer is
	 * whether that reward has no entries, and any exception yields false.
	 */
	public final boolean canAfford(int fiefId){
		try{
			List shareList=CacheMgr.dropCache.getGroup((long)fiefId);
			StatRange sr=null;
			for(Object obj:shareList){
				StatRange current=(StatRange)obj;
				Building b=(Building)CacheMgr.buildingCache.get(current.getMinValue());
				BuildingHolder shareBh=GameSession.cityInfo.findSlotByType(b);
				if(shareBh!=null&&shareBh.getBuilding().getBaseId()==current.getMinValue()){
					sr=current;
					break;
				}
			}
			if(sr==null) return false;
			Building building=(Building)CacheMgr.buildingCache.get(sr.getMinValue());
			if(building==null) return false;
			BuildingHolder bh=findSlotByType(building);
			if(bh==null) return false;
			List sourceList=CacheMgr.dungeonCache.listByKey(fiefId, bh.getId());
			// Output and cap come from the session city, not from this instance, so the result
			// follows GameSession.cityInfo even when this is another city.
			int curCount=GameSession.cityInfo.getOutputNow();
			// A percentage of 25 on an output of 200 gives 50; with maxValue 1000 and a territory
			// total of 980, the cap cuts this to 20.
			int part=(int)(curCount*(sr.getCurrent()/100f));
			int cost=GameSession.cityInfo.getMaxValue()-GameSession.territoryData.getTotal();
			cost=cost<0?0:cost;
			part=Math.min(part, cost);
			Reward3 reward=new Reward3();
			for(Object obj:sourceList){
				IntBox iBox=(IntBox)obj;
				reward.add(iBox.getLeft(), iBox.getTop(), (int)(part*(iBox.getDepth()*1.0f)/GameConfig.scale));
			}
			return reward.getEntries().isEmpty();
		}catch(Exception e){
			
		}
		return false;
	}
	
	/**
	 * Two cities are equal when their building ids match, and hashCode folds that same id, so the
	 * two agree.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CityInfo other = (CityInfo) obj;
		if (buildingId != other.buildingId) return false;
		return true;
	}

	public final int hashCode() {
		return (int) (buildingId ^ (buildingId >>> 32));
	}

	public final BuildingHolder getCoreSlot() {
		List l = slots==null?new ArrayList():slots;
		for(Object obj:l){
			BuildingHolder bh = (BuildingHolder)obj;
			if(bh.getBuilding().getId() == 5600){
				return bh;
			}
		}
		return null;
	}

	public final BuildingHolder findSlot(int buildingId) {
		List l=slots==null?new ArrayList():slots;
		for(Object obj:l){
			BuildingHolder bh=(BuildingHolder)obj;
			if(bh.getBuilding().getId()==buildingId){
				return bh;
			}
		}
		return null;
	}

	/**
	 * A null list yields a fresh empty list that is not stored.
	 */
	public final List getSlots() {
		return slots==null?new ArrayList():slots;
	}

	/**
	 * Lists are shared by reference with the source, not copied; items come through the source's
	 * getItems, which first prunes its non-positive counts. The fief manager is refreshed last,
	 * after all fields hold the new values.
	 */
	public final void copyFrom(CityInfo dbx){
		if(dbx!=null){
			buildingId=dbx.buildingId;
			level=dbx.level;
			baseOutput=dbx.baseOutput;
			maxValue=dbx.maxValue;
			lastUpdateTime=dbx.lastUpdateTime;
			status=dbx.status;
			name=dbx.name;
			items=dbx.getItems();
			slots=dbx.slots==null?new ArrayList():dbx.slots;
			effects=dbx.effects==null?new ArrayList():dbx.effects;
			states=dbx.states==null?new ArrayList():dbx.states;
			extra=dbx.extra;
			GameSession.fiefManager.refresh();
		}
	}
	
	/**
	 * Requires items to be non-null. A reward item whose id already exists adds its count to that
	 * item; any other item is collected and appended after the loops, so the list is not changed
	 * while being scanned. Appended items are the reward's own objects, and two reward items with
	 * the same new id are appended separately.
	 */
	public final void addItems(Reward3 reward){
		List<ArmItem> newArmItems=new ArrayList<ArmItem>();
		List<ArmItem> rewardItems=reward.getItems();
		for(ArmItem rewardItem:rewardItems){
			if (items.isEmpty()) {
				newArmItems.add(rewardItem);
			}
			for (int i = 0; i < items.size(); i++) {
				// 判断城里是否已经有此物品
				ArmItem armItem = (ArmItem) items.get(i);
				if (rewardItem.getId() == armItem.getId()) {
					int count = armItem.getCount();
					armItem.setCount(count + rewardItem.getCount());
					break;
				}
				// Reaching the last index without a match marks the reward item as new.
				if (i == items.size() - 1) {
					newArmItems.add(rewardItem);// 无此物品时，添加到最后
				}
			}
		}
		if (!newArmItems.isEmpty()) {
			items.addAll(newArmItems);
		}
	}

	public final int getLevel(){
		return level;
	}

	/**
	 * The slot whose building is of that type (building.csv's type column), or null.
	 */
	public final BuildingHolder findByType(int type) {
		List l = slots == null ? new ArrayList() : slots;
		for (Object obj : l) {
			BuildingHolder bh = (BuildingHolder) obj;
			if (bh.getBuilding() != null && bh.getBuilding().getType() == type) {
				return bh;
			}
		}
		return null;
	}
}
