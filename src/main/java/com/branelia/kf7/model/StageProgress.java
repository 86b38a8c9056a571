/*
 * Builds one chapter's campaign state from its cached chapter config, its spoils and extra reward
 * groups, and the battles of that chapter picked out of a larger list. The constructor decides
 * which difficulty modes exist and picks the first of them as the current mode. Later, applyUpdate
 * or applyProgress overwrite the flag word, merge per-battle progress into the matching Battle and
 * merge reward progress entries into rewards. Read methods derive star totals, per-mode clear
 * state, reward amounts and open or close timing from this state and the server clock. A cleared
 * result per mode is cached in three booleans once it is true.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.proto.HeroInfo2;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.ProgressItem;
import com.branelia.kf7.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class StageProgress {

	private int id;
	/**
	 * Bit word from the last update; bit 1 (value 2) is read by isFlagSet and getClaimText and
	 * flipped by toggleFlag.
	 */
	private int flags = 0;
	/**
	 * Only the battles whose prop chapter id equals this chapter, in the order of the list given
	 * to the constructor.
	 */
	private ArrayList battles;
	private Record chapterConfig;
	/**
	 * Reward level configs from extraCache, or null when loading the group threw; findLevel treats
	 * null like empty.
	 */
	private List extraList;
	/**
	 * Cache of isCompleted for each mode. Each one is recomputed only while false, so once true it
	 * stays true for this object.
	 */
	private boolean easyCleared = false;
	private boolean normalCleared = false;
	private boolean hardCleared = false;
	/**
	 * First mode, in the order easy, normal, hard, that has at least one battle; null if no battle
	 * has any of them.
	 */
	private CampaignMode currentMode;
	private ArrayList availableModes;
	/**
	 * Holds at most one entry per item id, since the merges append an entry only when findReward
	 * finds none.
	 */
	private List rewards;
	/**
	 * Spoils group for the chapter, read by buildRewardTable.
	 */
	private List items;


	/**
	 * chapterId must resolve in chapterCache, because its config is dereferenced at once to get
	 * the id. Example: battles that offer only easy and hard give availableModes [EASY, HARD] and
	 * currentMode EASY.
	 */
	public StageProgress(int chapterId, ArrayList battleList) throws GameException {
		this.availableModes = new ArrayList();
		this.rewards = new ArrayList();
		this.chapterConfig = (Record) CacheMgr.chapterCache
				.get(chapterId);
		this.id = this.chapterConfig.getId();
		this.items = CacheMgr.spoilsCache.getGroup((long) chapterId);

		this.battles = new ArrayList();

		// Battles of other chapters in battleList are ignored.
		for (int i = 0; i < battleList.size(); ++i) {
			Battle modes = (Battle) battleList.get(i);
			if (modes.getProp().getChapterId() == chapterId) {
				this.battles.add(modes);
			}
		}

		// Modes are checked in the order easy, normal, hard. A mode is listed only when at least
		// one battle offers it, and the first mode listed becomes currentMode.
		boolean _modes = false;
		List _modes1 = this.getBattlesInMode(CampaignMode.CAMPAIGN_MODE_EASY.number);
		if (_modes1 == null || _modes1.size() == 0) {
			_modes = true;
		}

		if (!_modes) {
			CampaignMode level = CampaignMode.CAMPAIGN_MODE_EASY;
			if (this.currentMode == null) {
				this.currentMode = level;
			}

			this.availableModes.add(level);
		}

		_modes1 = this.getBattlesInMode(CampaignMode.CAMPAIGN_MODE_NORMAL.number);
		_modes = _modes1 == null || _modes1.size() == 0;
		if (!_modes) {
			CampaignMode level1 = CampaignMode.CAMPAIGN_MODE_NORMAL;
			if (this.currentMode == null) {
				this.currentMode = level1;
			}

			this.availableModes.add(level1);
		}

		_modes1 = this.getBattlesInMode(CampaignMode.CAMPAIGN_MODE_HARD.number);
		_modes = _modes1 == null || _modes1.size() == 0;
		if (!_modes) {
			CampaignMode level2 = CampaignMode.CAMPAIGN_MODE_HARD;
			if (this.currentMode == null) {
				this.currentMode = level2;
			}

			this.availableModes.add(level2);
		}


		// A failure loading the extra group is swallowed and leaves extraList null, so the
		// constructor still completes, just without level rewards.
		try {
			this.extraList = CacheMgr.extraCache.getGroup(chapterId);
		} catch (Exception ex) {
			this.extraList = null;
		}

	}

	/**
	 * Maps the three modes to their display labels (normal, nightmare and hell difficulty); any
	 * other mode gives an empty string.
	 */
	public static String modeName(CampaignMode mode) {
		switch (mode) {
			case CAMPAIGN_MODE_EASY :
				return "普通难度";
			case CAMPAIGN_MODE_NORMAL :
				return "噩梦难度";
			case CAMPAIGN_MODE_HARD :
				return "地狱难度";
			default :
				return "";
		}
	}

	/**
	 * Linear search by item id; returns the first match, or null when no entry matches.
	 */
	private ProgressItem findReward(int itemId) {
		Iterator iterator = this.rewards.iterator();

		ProgressItem entry;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			entry = (ProgressItem) iterator.next();
		} while (entry.getItemId().intValue() != itemId);

		return entry;
	}

	/**
	 * Claimed progress of the entry for itemId, or 0 when there is no such entry.
	 */
	private int getClaimedCount(int itemId) {
		if (this.rewards == null || this.rewards.size() == 0) {
			return 0;
		}

		Iterator iterator = this.rewards.iterator();

		ProgressItem entry;
		do {
			if (!iterator.hasNext()) {
				return 0;
			}

			entry = (ProgressItem) iterator.next();
		} while (entry.getItemId().intValue() != itemId);

		return entry.getProgress();
	}

	/**
	 * Time limit, in seconds, of the entry for itemId, or 0 when there is no such entry.
	 */
	private int getRewardLimit(int itemId) {
		if (this.rewards == null || this.rewards.size() == 0) {
			return 0;
		}

		Iterator iterator = this.rewards.iterator();

		ProgressItem entry;
		do {
			if (!iterator.hasNext()) {
				return 0;
			}

			entry = (ProgressItem) iterator.next();
		} while (entry.getItemId().intValue() != itemId);

		return entry.getLimit();
	}

	/**
	 * Returns [stars earned, modes offered] over the chapter's battles. Index 0 sums getStars, and
	 * index 1 counts how many of the three modes each battle offers. Example: a 3-star battle
	 * offering easy and normal plus a 1-star battle offering only easy give [4, 3].
	 */
	private int[] computeTotals() {
		int[] result = new int[] {
				0, 0
		};

		for (int i = 0; i < this.battles.size(); ++i) {
			Battle s = (Battle) this.battles.get(i);
			result[0] += s.getStars();
			int val = result[1];
			int total = 0;
			if (s.hasMode(CampaignMode.CAMPAIGN_MODE_EASY.getNumber())) {
				++total;
			}

			if (s.hasMode(CampaignMode.CAMPAIGN_MODE_NORMAL.getNumber())) {
				++total;
			}

			if (s.hasMode(CampaignMode.CAMPAIGN_MODE_HARD.getNumber())) {
				++total;
			}

			result[1] = val + total;
		}

		return result;
	}

	/**
	 * True only when there is at least one battle and every battle reports the same easy-mode
	 * state as the first; getCloseCountdown uses this to let the first battle's times stand for
	 * all.
	 */
	private boolean allSameState() {
		if (this.battles == null || this.battles.size() == 0) {
			return false;
		}

		int mode = CampaignMode.CAMPAIGN_MODE_EASY.number;
		int state = ((Battle) this.battles.get(0)).getModeState(mode);
		Iterator iterator = this.battles.iterator();

		while (iterator.hasNext()) {
			Battle s = (Battle) iterator.next();
			int current = s.getModeState(mode);
			if (current != state) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Adds each spoils entry's type, item id and count to a new Reward3, skipping locked entries
	 * unless includeAll is true.
	 */
	public final Reward3 buildRewardTable(boolean includeAll) {
		Reward3 reward = new Reward3();

		RewardEntry entry;
		Iterator iterator = this.items.iterator();

		while (iterator.hasNext()) {
			entry = (RewardEntry) iterator.next();
			if (includeAll || entry.isUnlocked()) {
				reward.add(entry.getType(), entry.getItemId(), entry.getCount());
			}
		}

		return reward;
	}

	/**
	 * Builds a new list on each call, in battle order; it is empty, never null, when no battle
	 * offers the mode.
	 */
	public final ArrayList getBattlesInMode(int mode) {
		ArrayList result = new ArrayList();

		for (int i = 0; i < this.battles.size(); ++i) {
			Battle s = (Battle) this.battles.get(i);
			if (s.hasMode(mode)) {
				result.add(s);
			}
		}

		return result;
	}

	/**
	 * The battles of the given mode whose times are used up, so that a sweep must reset them
	 * first.
	 */
	public final List getPendingList(int mode) {
		List result = new ArrayList();
		for (Iterator it = getBattlesInMode(mode).iterator(); it.hasNext();) {
			Battle battle = (Battle) it.next();
			// A non-null reset requirement, computed with the session capacity for this chapter,
			// marks the battle as pending.
			if (battle.getResetRequirement(GameSession.getCapacity(this), mode) != null) {
				result.add(battle);
			}
		}
		return result;
	}


	/**
	 * Replaces flags on every call, but merges only when the update has battles. Battle entries
	 * whose ids are not in this chapter are skipped. A reward entry whose item id already exists
	 * overwrites that entry's progress, limit and count in place; otherwise the update's entry
	 * object itself is appended.
	 */
	public final void applyUpdate(HeroInfo2 params) {

		this.flags = params.getFlags();
		if (params.hasBattles()) {

			List battleEntries = params.getBattleEntries();
			Iterator iterator = battleEntries.iterator();

			while (iterator.hasNext()) {
				ItemEntry type = (ItemEntry) iterator.next();
				Battle battle = this.findBattle(type.getBattleId().intValue());
				if (battle != null) {
					battle.applyProgress(type);
				}
			}


			List itemEntries = params.getItemEntries();
			// Item entries are read only inside the hasBattles branch, so an update without
			// battles leaves rewards unchanged.
			if (itemEntries != null && itemEntries.size() != 0) {
				iterator = params.getItemEntries().iterator();

				while (iterator.hasNext()) {
					ProgressItem item = (ProgressItem) iterator.next();
					ProgressItem existing = this.findReward(item.getItemId().intValue());
					if (existing != null) {
						existing.setProgress(item.getProgress());
						existing.setLimit(item.getLimit());
						existing.setCount(item.getCount());
						continue;
					}

					this.rewards.add(item);
				}
			}
		}
	}

	/**
	 * True only when exactly one mode has battles.
	 */
	public final boolean isSingleMode() {
		return (this.availableModes == null || this.availableModes.size() == 0) == false
				&& this.availableModes.size() == 1;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes alter this chapter's modes.
	 */
	public final ArrayList getModes() {
		return this.availableModes;
	}


	/**
	 * Same merge as applyUpdate; Battle has one merge, applyProgress, for both.
	 */
	public final void applyProgress(HeroInfo2 params) {
		this.flags = params.getFlags();
		if (params.hasBattles()) {
			List battleEntries = params.getBattleEntries();
			Iterator iterator = battleEntries.iterator();

			while (iterator.hasNext()) {
				ItemEntry type = (ItemEntry) iterator.next();
				Battle battle = this.findBattle(type.getBattleId().intValue());
				if (battle != null) {
					battle.applyProgress(type);
				}
			}

			List itemEntries = params.getItemEntries();
			if (itemEntries != null && itemEntries.size() != 0) {
				iterator = params.getItemEntries().iterator();

				while (iterator.hasNext()) {
					ProgressItem item = (ProgressItem) iterator.next();
					ProgressItem existing = this.findReward(item.getItemId().intValue());
					if (existing != null) {
						existing.setProgress(item.getProgress());
						existing.setLimit(item.getLimit());
						existing.setCount(item.getCount());
						continue;
					}

					this.rewards.add(item);
				}
			}

		}


	}

	/**
	 * True when every battle that offers the mode has cleared it, and also true when no battle
	 * offers the mode. Example: battles A (offers it, cleared), B (doesn't offer it) and C (offers
	 * it, not cleared) give false once C is reached.
	 */
	public final boolean isCompleted(int mode) {
		Iterator iterator = this.battles.iterator();

		Battle battle;
		do {
			if (!iterator.hasNext()) {
				return true;
			}

			battle = (Battle) iterator.next();
		} while (battle.hasMode(mode)==false || battle.isModeCleared(mode));

		return false;
	}

	/**
	 * Each case returns the cached true, or else computes isCompleted, stores it and returns it,
	 * just as the matching is*Available method does; any other mode gives false.
	 */
	public final boolean isModeUnlocked(CampaignMode mode) {
		switch (mode) {
			case CAMPAIGN_MODE_EASY :
				if (!this.easyCleared) {
					this.easyCleared = this
							.isCompleted(CampaignMode.CAMPAIGN_MODE_EASY
									.getNumber());
					return this.easyCleared;
				}

				return true;
			case CAMPAIGN_MODE_NORMAL :
				if (!this.normalCleared) {
					this.normalCleared = this
							.isCompleted(CampaignMode.CAMPAIGN_MODE_NORMAL
									.getNumber());
					return this.normalCleared;
				}

				return true;
			case CAMPAIGN_MODE_HARD :
				if (!this.hardCleared) {
					this.hardCleared = this
							.isCompleted(CampaignMode.CAMPAIGN_MODE_HARD
									.getNumber());
					return this.hardCleared;
				}

				return true;
			default :
				return false;
		}
	}

	/**
	 * First battle with the id, or null; the update merges rely on null to skip unknown battle
	 * ids.
	 */
	public final Battle findBattle(int battleId) {
		Iterator iterator = this.battles.iterator();

		Battle battle;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			battle = (Battle) iterator.next();
		} while (battle.getId() != battleId);

		return battle;
	}

	public final CampaignMode getMode() {
		return this.currentMode;
	}

	public final int getId() {
		return this.id;
	}

	/**
	 * Count of the reward entry for rewardId, or 0 when there is none.
	 */
	public final int getBonus(int rewardId) {
		ProgressItem item = this.findReward(rewardId);
		return item == null ? 0 : item.getCount().intValue();
	}

	public final Record getChapterConfig() {
		return this.chapterConfig;
	}

	/**
	 * Sums each battle's getModeCounts pair into "done/total" text; with no battles the result is
	 * 0/0.
	 */
	public final String getProgressText(int mode) {
		int[] totals = new int[] {
				0, 0
		};
		if (this.battles != null && this.battles.size() != 0) {
			Iterator iterator = this.battles.iterator();

			while (iterator.hasNext()) {
				Battle battle = (Battle) iterator.next();
				int[] pair = battle.getModeCounts(mode);
				totals[0] += pair[0];
				int current = totals[1];
				totals[1] = current + pair[1];
			}
		}

		return totals[0] + "/" + totals[1];
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj == null) {
				return false;
			}

			if (this.getClass() != obj.getClass()) {
				return false;
			}

			StageProgress other = (StageProgress) obj;
			if (this.id != other.id) {
				return false;
			}
		}

		return true;
	}

	// bit 1 of the flags marks the chapter reward as obtained
	public final boolean isFlagSet() {
		return (Long.valueOf((long) this.flags).longValue() >> 1 & 1L) == 1L;
	}

	public final boolean isRewardReady(int rewardId) {
		// Limit is a time in seconds, scaled to milliseconds. With reward entries present and that
		// time no longer active, the result is false. Otherwise the result is whether the claimed
		// count reaches the level's required amount (false when the level has none).
		return !(this.rewards != null && this.rewards.size() != 0
						&& !TimeUtil.isActive((long) this.getRewardLimit(rewardId) * 1000L))
				&& this.findLevel(rewardId) != null
				&& this.getClaimedCount(rewardId) >= this
						.findLevel(rewardId).getCount();
	}

	/**
	 * Finds the reward config whose getMaxLevel equals level; returns null for a null or empty
	 * extraList, or when nothing matches.
	 */
	public final RewardConfig findLevel(int level) {
		if (this.extraList != null && this.extraList.size() != 0) {
			Iterator iterator = this.extraList.iterator();

			RewardConfig item;
			do {
				if (!iterator.hasNext()) {
					return null;
				}

				item = (RewardConfig) iterator.next();
			} while (item.getMaxLevel() != level);

			return item;
		} else {
			return null;
		}
	}

	/**
	 * Tests the same bit as isFlagSet and returns the "obtained" or "not obtained" label.
	 */
	public final String getClaimText() {
		boolean result = (Long.valueOf((long) this.flags).longValue() >> 1 & 1L) == 1L;
		return result ? "已获得" : "未获得";
	}

	/**
	 * Returns the base value, plus extra for each claimed count while the entry's time limit is
	 * active. Example: value 10, extra 2, claimed 3 gives 16 while active and 10 after; with no
	 * matching config the result is 0.
	 */
	public final int getReward(int level) {
		RewardConfig item = this.findLevel(level);
		if (item == null) {
			return 0;
		} else {
			boolean active = TimeUtil.isActive(this.getRewardLimit(level)
					* 1000L);
			if (active) {
				int base = item.getValue();
				int count = this.getClaimedCount(level);
				int gain = item.getExtra() * count;
				return base + gain;
			} else {
				return item.getValue();
			}
		}
	}

	/**
	 * Complete when the stars earned reach the number of modes offered: [4, 3] is complete and [2,
	 * 3] is not. With no battles the totals are [0, 0], which also counts as complete.
	 */
	public final boolean isComplete() {
		int[] totals = this.computeTotals();
		return totals[0] >= totals[1];
	}

	@Override
	public final int hashCode() {
		// Only id, as equals compares only id.
		return 31 + this.id;
	}

	/**
	 * Same totals as text, stars first, for example 4/3.
	 */
	public final String getTotalText() {
		int[] totals = this.computeTotals();
		return totals[0] + "/" + totals[1];
	}

	/**
	 * Keeps the battles offering the mode whose first range value reaches the second value plus
	 * the session capacity. Example: range [5, 3] with capacity 2 is kept (5 >= 5), but [4, 3] is
	 * not.
	 */
	public final List getBattleRewards(int mode) {
		ArrayList result = new ArrayList();

		for (int i = 0; i < this.battles.size(); ++i) {
			Battle battle = (Battle) this.battles.get(i);
			if (battle.hasMode(mode)) {
				int[] pair = battle.getModeRange(mode);
				int val = pair[1];
				int total = val + GameSession.getCapacity(this);
				if (pair[0] >= total) {
					result.add(battle);
				}
			}
		}

		return result;
	}

	/**
	 * True while the chapter can't be fought in the given mode because it is outside its open
	 * time (see isTimeLocked); the mode itself does not change the answer.
	 */
	public final boolean isLimited(int mode) {
		return this.isTimeLocked();
	}

	/**
	 * Locked when a start time exists and is later than server time, or an end time exists and is
	 * earlier; a missing bound never locks.
	 */
	public final boolean isTimeLocked() {
		Date now = new Date(GameContext.getServerTime());
		return this.chapterConfig.getStartTime() != null
				&& this.chapterConfig.getStartTime().after(now)
				|| this.chapterConfig.getEndTime() != null
						&& this.chapterConfig.getEndTime().before(now);
	}

	/**
	 * True only while a start time exists and is still ahead of server time, that is, before the
	 * chapter starts.
	 */
	public final boolean isOpen() {
		Date now = new Date(GameContext.getServerTime());
		return this.chapterConfig.getStartTime() != null
				&& this.chapterConfig.getStartTime().after(now);
	}

	/**
	 * Formats the time from now until the start and adds an "opens after" suffix; otherwise
	 * returns an empty string.
	 */
	public final String getOpenCountdown() {
		if (this.isOpen() && this.chapterConfig.getStartTime() != null) {
			Date now = new Date(GameContext.getServerTime());
			return TimeUtil.formatDiff(now, this.chapterConfig.getStartTime())
					+ "后开启";
		} else {
			return "";
		}
	}

	/**
	 * Needs a start time that has already passed, and a missing end time means the chapter never
	 * closes. Unlike isTimeLocked, a null start time gives false here.
	 */
	public final boolean isRunning() {
		Date now = new Date(GameContext.getServerTime());
		return this.chapterConfig.getStartTime() != null
				&& this.chapterConfig.getStartTime().before(now)
				&& (this.chapterConfig.getEndTime() == null
						|| this.chapterConfig.getEndTime().after(now));
	}

	/**
	 * Returns text only while the chapter is running and has an end time. When every battle shares
	 * the easy-mode state, the first battle's close or open time is shown instead of the chapter's
	 * end time.
	 */
	public final String getCloseCountdown() {
		if (this.isRunning() && this.chapterConfig.getEndTime() != null) {
			Date now = new Date(GameContext.getServerTime());
			if (this.allSameState()) {
				Battle battle = (Battle) this.battles.get(0);
				return battle.isClosed()
						? TimeUtil.formatDuration(battle.getCloseTime()) + "后关闭"
						: TimeUtil.formatDuration(battle.getOpenTime()) + "后开启";
			} else {
				return TimeUtil.formatDiff(now, this.chapterConfig.getEndTime())
						+ "后关闭";
			}
		} else {
			return "";
		}
	}

	/**
	 * Caches a true isCompleted result for easy, sharing easyCleared with isModeUnlocked and
	 * hasAnyModeUnlocked.
	 */
	public final boolean isEasyAvailable() {
		if (this.easyCleared) {
			return true;
		} else {
			this.easyCleared = this.isCompleted(CampaignMode.CAMPAIGN_MODE_EASY
					.getNumber());
			return this.easyCleared;
		}
	}

	/**
	 * Same caching for hard, through hardCleared.
	 */
	public final boolean isHardAvailable() {
		if (this.hardCleared) {
			return true;
		} else {
			this.hardCleared = this.isCompleted(CampaignMode.CAMPAIGN_MODE_HARD
					.getNumber());
			return this.hardCleared;
		}
	}

	/**
	 * Same caching for normal, through normalCleared.
	 */
	public final boolean isNormalAvailable() {
		if (this.normalCleared) {
			return true;
		} else {
			this.normalCleared = this
					.isCompleted(CampaignMode.CAMPAIGN_MODE_NORMAL.getNumber());
			return this.normalCleared;
		}
	}

	/**
	 * Clears the flag word and resets each battle; the cached cleared booleans keep their values.
	 */
	public final void resetFlags() {
		this.flags = 0;
		Iterator iterator = this.battles.iterator();

		while (iterator.hasNext()) {
			Battle battle = (Battle) iterator.next();
			battle.reset();
		}

	}

	/**
	 * Index 1; false when chapterConfig is null.
	 */
	public final boolean isNormalChapter() {
		return this.chapterConfig != null && 1 == this.chapterConfig.getIndex();
	}

	/**
	 * Index 3; false when chapterConfig is null.
	 */
	public final boolean isHardChapter() {
		return this.chapterConfig != null && 3 == this.chapterConfig.getIndex();
	}

	/**
	 * Type 1; false when chapterConfig is null.
	 */
	public final boolean isFirstType() {
		return this.chapterConfig != null && 1 == this.chapterConfig.getType();
	}

	/**
	 * Type 2; false when chapterConfig is null.
	 */
	public final boolean isSecondType() {
		return this.chapterConfig != null && 2 == this.chapterConfig.getType();
	}

	/**
	 * XOR with 2 flips only bit 1: flags 0 becomes 2 so isFlagSet turns true, and a second call
	 * brings it back to 0.
	 */
	public final void toggleFlag() {
		this.flags = (int) ((long) this.flags ^ 2L);
	}

	// true if any available mode has all of its battles cleared
	public final boolean hasAnyModeUnlocked() {
		// Checks modes in the order easy, normal, hard and returns at the first cleared one, so
		// the later modes' caches are left uncomputed in that case.
		if (this.availableModes.contains(CampaignMode.CAMPAIGN_MODE_EASY)) {
			boolean cleared;
			if (this.easyCleared) {
				cleared = true;
			} else {
				this.easyCleared = this.isCompleted(CampaignMode.CAMPAIGN_MODE_EASY
						.getNumber());
				cleared = this.easyCleared;
			}
			if (cleared) {
				return true;
			}
		}

		if (this.availableModes.contains(CampaignMode.CAMPAIGN_MODE_NORMAL)) {
			boolean cleared;
			if (this.normalCleared) {
				cleared = true;
			} else {
				this.normalCleared = this
						.isCompleted(CampaignMode.CAMPAIGN_MODE_NORMAL.getNumber());
				cleared = this.normalCleared;
			}
			if (cleared) {
				return true;
			}
		}

		if (this.availableModes.contains(CampaignMode.CAMPAIGN_MODE_HARD)) {
			boolean cleared;
			if (this.hardCleared) {
				cleared = true;
			} else {
				this.hardCleared = this.isCompleted(CampaignMode.CAMPAIGN_MODE_HARD
						.getNumber());
				cleared = this.hardCleared;
			}
			if (cleared) {
				return true;
			}
		}

		return false;
	}
}
