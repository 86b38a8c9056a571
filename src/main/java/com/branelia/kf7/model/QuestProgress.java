/*
 * Tracks a player's state on one quest and derives values from its cached data. The constructor
 * fetches the Quest, its reward group (stepList) and its step group (reqList) from CacheMgr, then
 * resolveSteps attaches a cached definition to each step. Availability and remaining time compare
 * server time with the player's register time in GameSession, and equality rests on the quest id
 * alone.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.AttrType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuestProgress {
	private int status;
	private long startTime;
	private int questId;
	private Quest quest;
	private List stepList;
	private List reqList;
	private List extraList;
	private int count;
	private int stage;
	
	/**
	 * A GameException from any lookup propagates and no object is built; quest.getCode(), not
	 * questId, keys both group lookups.
	 */
	public QuestProgress(int questId) throws GameException {
		this.questId = questId;
		this.quest = (Quest) CacheMgr.questCache.get(questId);
		stepList = CacheMgr.questRewardCache.getGroup(quest.getCode());
		reqList = CacheMgr.questStepCache.getGroup(quest.getCode());
		resolveSteps();
	}
	
	/**
	 * Each TaskStep's count is the cache key: state 2 fills itemDef from itemCache, state 4 npcDef
	 * from titleCache, state 5 buildingDef from fieldCache; other states are left untouched.
	 */
	private void resolveSteps() throws GameException {
		if (reqList != null) {
			for (Iterator iterator = reqList.iterator(); iterator.hasNext();) {
				TaskStep ts = (TaskStep) iterator.next();
				if (ts.isNpc()) {
					ts.setItemDef((ItemAction) CacheMgr.itemCache.get(ts.getCount()));
				} else if (ts.isBuilding()) {
					ts.setNpcDef((TroopInfo) CacheMgr.titleCache.get(ts
							.getCount()));
				} 
				else if (ts.isMonster()) {
					ts.setBuildingDef((ItemRecord) CacheMgr.fieldCache
							.get(ts.getCount()));
				}
			}
		}
	}	
	
	public int getId() {
		return questId;
	}

	public void setStepList(List stepList) {
		this.stepList = stepList;
	}

	public void setQuest(Quest quest) {
		this.quest = quest;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public Quest getQuest() {
		return quest;
	}

	public void setReqList(List reqList) {
		this.reqList = reqList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The empty list is new on each call, so adding to it does not change stepList; the same holds
	 * for getReqList and getExtraList.
	 */
	public List getStepList() {
		return stepList == null ? new ArrayList(): stepList;
	}

	public void setExtraList(List extraList) {
		this.extraList = extraList;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List getReqList() {
		return reqList == null ? new ArrayList() : reqList;
	}
	
	public List getExtraList(){
		return extraList == null ? new ArrayList() : extraList;
	}

	/**
	 * Agrees with hashCode: both use questId only, so two progress objects for one quest collapse
	 * into one entry in a set or map key.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null) return false;
		if(getClass() != o.getClass()) return false;
		final QuestProgress p = (QuestProgress) o;
		return questId == p.questId;
	}

	public boolean isCompleted() {
		return status == 2;
	}

	/**
	 * With timeLimit 0 the quest is always open; otherwise the window runs from register time
	 * inclusive to register time plus limit exclusive, e.g. register 1000 and limit 3600 give 1000
	 * through 4599.
	 */
	public boolean isAvailable() {
	return quest.getTimeLimit() == 0 || (GameContext.getServerTimeSeconds() >= GameSession.player.getRegisterTime() 
			&& GameContext.getServerTimeSeconds() < GameSession.player.getRegisterTime()
					+ quest.getTimeLimit());
	}

	/**
	 * Uses the same end point as isAvailable: register 1000, limit 3600 and now 4000 give 600;
	 * past the end it stays 0.
	 */
	public int getRemainingTime() {
		int remaining = GameSession.player.getRegisterTime()
				+ quest.getTimeLimit() - GameContext.getServerTimeSeconds();
		return remaining <= 0 ? 0: remaining;
	}
	
	@Override
	public int hashCode() {
		return questId + 31;
	}
	
	public boolean isFinalQuest(){
		return quest.getDuration() == 14;
	}
	
	/**
	 * Adds the rate of every QuestReward in stepList and subtracts the cost of every Cost in
	 * extraList, with a floor of 0. For example, rates of 30 and 20 against a cost of 60 give 0.
	 */
	public int getTotalValue() {
		int addValue = 0;
		for (Iterator iterator = getStepList().iterator(); iterator.hasNext();) {
			QuestReward r = (QuestReward) iterator.next();
			addValue += r.getRate();
		}
		for (Iterator iterator = getExtraList().iterator(); iterator.hasNext();) {
			Cost c = (Cost) iterator.next();
			addValue -= c.getCost();
		}
		return addValue >= 0 ? addValue: 0;
	}
	
	/**
	 * Returns the cost of the first entry whose type is ATTR_TYPE_EXPLOIT, or 0 when none matches.
	 */
	public int getExploitValue() {
		for (Iterator iterator = getExtraList().iterator(); iterator.hasNext();) {
			Cost c = (Cost) iterator.next();
			if (c.getType() == AttrType.ATTR_TYPE_EXPLOIT.number) {
				return c.getCost();
			}
		}
		return 0;
	}

}
