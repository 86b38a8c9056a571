package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.ThingType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One campaign battle: its configuration, the modes it offers, and per mode the player's state
 * (0 locked, 1 open, 2 cleared), the times played and the most times allowed. Modes are the
 * CampaignMode numbers 1 to 3.
 */
public final class Battle {
	private static final int CLEARED = 2;

	private int id;
	private CampaignInfo prop;
	private int[] states = new int[4];
	private int[] times = new int[4];
	private int[] maxTimes = new int[4];
	private int[] scores = new int[4];
	private int openTime;
	private int closeTime;

	/**
	 * Throws GameException when the id is not in the campaign cache.
	 */
	public Battle(Integer id) throws GameException {
		this.id = id.intValue();
		this.prop = (CampaignInfo) CacheMgr.campaignCache.get(id);
	}

	public final int getId() {
		return id;
	}

	public final CampaignInfo getProp() {
		return prop;
	}

	/**
	 * True when the campaign cost table has a row for this battle in the given mode.
	 */
	public final boolean hasMode(int mode) {
		List costs = CacheMgr.campaignCostCache.getGroup(id);
		if (costs != null) {
			for (Iterator it = costs.iterator(); it.hasNext();) {
				if (((CampaignCost) it.next()).getLevel() == mode) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isMode(int mode) {
		return mode >= 1 && mode <= 3;
	}

	/**
	 * Takes over the progress of the entry's mode and the battle's open and close times. An entry
	 * for another battle, or with an unknown mode, changes nothing.
	 */
	public final void applyProgress(ItemEntry entry) {
		int mode = entry.getMode();
		if (entry.getBattleId().intValue() != id || !isMode(mode)) {
			return;
		}
		states[mode] = entry.getState();
		times[mode] = entry.getTimes();
		maxTimes[mode] = entry.getMaxTimes();
		if (entry.getScore() > scores[mode]) {
			scores[mode] = entry.getScore();
		}
		openTime = entry.getOpenTime();
		closeTime = entry.getCloseTime();
	}

	public final int getModeState(int mode) {
		return isMode(mode) ? states[mode] : 0;
	}

	/**
	 * True once the mode is open or cleared.
	 */
	public final boolean isReached(int mode) {
		return getModeState(mode) > 0;
	}

	public final boolean isModeCleared(int mode) {
		return getModeState(mode) == CLEARED;
	}

	/**
	 * Number of offered modes that are cleared.
	 */
	public final int getStars() {
		int stars = 0;
		for (int mode = 1; mode <= 3; mode++) {
			if (hasMode(mode) && isModeCleared(mode)) {
				stars++;
			}
		}
		return stars;
	}

	/**
	 * {1 when cleared else 0, 1 when offered else 0}, summed by StageProgress into "cleared/all".
	 */
	public final int[] getModeCounts(int mode) {
		return new int[] { isModeCleared(mode) ? 1 : 0, hasMode(mode) ? 1 : 0 };
	}

	/**
	 * {most times allowed, times played} in the given mode.
	 */
	public final int[] getModeRange(int mode) {
		return isMode(mode) ? new int[] { maxTimes[mode], times[mode] } : new int[] { 0, 0 };
	}

	/**
	 * True while a close time lies ahead, that is while the battle is open.
	 */
	public final boolean isClosed() {
		return closeTime > GameContext.getServerTimeSeconds();
	}

	/**
	 * Seconds until the battle closes, never below 0.
	 */
	public final int getCloseTime() {
		int remain = closeTime - GameContext.getServerTimeSeconds();
		return remain < 0 ? 0 : remain;
	}

	/**
	 * Seconds until the battle opens, never below 0.
	 */
	public final int getOpenTime() {
		int remain = openTime - GameContext.getServerTimeSeconds();
		return remain < 0 ? 0 : remain;
	}

	/**
	 * {times played, most times allowed} in the given mode.
	 */
	public final int[] getTimes(int mode) {
		return isMode(mode) ? new int[] { times[mode], maxTimes[mode] } : new int[] { 0, 0 };
	}

	/**
	 * The items a reset of the given mode takes: the battle's cost rows of that mode.
	 */
	public final Reward3 getResetReward(int mode) {
		Reward3 cost = new Reward3();
		for (Iterator it = CacheMgr.campaignCostCache.getGroup(id).iterator(); it.hasNext();) {
			CampaignCost row = (CampaignCost) it.next();
			if (row.getLevel() == mode) {
				cost.add(ThingType.THING_TYPE_ITEM.getNumber(), row.getItemId(), row.getAmount());
			}
		}
		return cost;
	}

	/**
	 * The gold a reset of the given mode takes instead of its items: the cost of the chapter's
	 * reward level of that mode; 0 when the chapter has none.
	 */
	public final int getResetCost(int mode) {
		List levels = CacheMgr.extraCache.getGroup(prop.getChapterId());
		for (Iterator it = levels.iterator(); it.hasNext();) {
			RewardConfig level = (RewardConfig) it.next();
			if (level.getMaxLevel() == mode) {
				return level.getCost();
			}
		}
		return 0;
	}

	/**
	 * An alliance is paid in gold, so it can go along only where the mode has a gold price.
	 */
	public final boolean canDispatchWith(int mode) {
		return getResetCost(mode) > 0;
	}

	/**
	 * What a sweep of the given mode gives at the given tier (1 to 3).
	 */
	public final Reward3 getReward(int mode, int tier) {
		Reward3 reward = new Reward3();
		for (Iterator it = CacheMgr.campaignRewardCache.getRewards(id, mode, tier).iterator(); it
				.hasNext();) {
			int[] row = (int[]) it.next();
			reward.add(row[3], row[4], row[5]);
		}
		return reward;
	}

	public final String getName() {
		return prop.getName();
	}

	public final String getDescription() {
		return prop.getDescription();
	}

	public final String getIcon() {
		return prop.getIcon();
	}

	/**
	 * The share, in percent, of the troops lost in the given mode that come back after the battle;
	 * 0 when the battle has no revival in that mode.
	 */
	public final int getRevivalRate(int mode) {
		int[] row = CacheMgr.campaignReviveCache.getRevive(id, mode);
		return row == null ? 0 : row[2];
	}

	/**
	 * The percent that the revival of the given mode gains for now; 0 for none.
	 */
	public final int getRevivalBonus(int mode) {
		int[] row = CacheMgr.campaignReviveCache.getRevive(id, mode);
		return row == null ? 0 : row[3];
	}

	/**
	 * The revival rate with its bonus, at most 100.
	 */
	public final int getBonusRevivalRate(int mode) {
		int rate = getRevivalRate(mode) + getRevivalBonus(mode);
		return rate > 100 ? 100 : rate;
	}

	/**
	 * Whether the player has a score in some mode, which the battle's detail then shows.
	 */
	public final boolean hasBestScore() {
		for (int mode = 1; mode <= 3; mode++) {
			if (scores[mode] > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The best score (stars) reached in the given mode; 0 while none.
	 */
	public final int getBestScore(int mode) {
		return isMode(mode) ? scores[mode] : 0;
	}

	/**
	 * Whether the given mode is still locked for the player: it has not been opened.
	 */
	public final boolean isLocked(int mode, StageProgress campaign) {
		return !isReached(mode);
	}

	/**
	 * Whether the given mode has been cleared.
	 */
	public final boolean isPassed(int mode) {
		return isModeCleared(mode);
	}

	/**
	 * Why the player may not fight the given mode now, one message each: the mode is not open
	 * yet, or the player's level is below the battle's. Empty when the fight may start.
	 */
	public final ArrayList getFightErrors(int mode) {
		ArrayList errors = new ArrayList();
		if (!isReached(mode)) {
			errors.add("该战役尚未开启,请先通关前面的战役");
		}
		if (GameSession.player != null && GameSession.player.getLevel() < prop.getLevel()) {
			errors.add("主公等级达到" + prop.getLevel() + "级才能挑战该战役");
		}
		return errors;
	}

	/**
	 * What a reset of the given mode takes (getResetReward) when its times are used up: the times
	 * played reach the most allowed plus the extra times. Null while times are left, or when the
	 * mode has no limit.
	 */
	public final Reward3 getResetRequirement(int extraTimes, int mode) {
		int[] t = getTimes(mode);
		if (t[1] == 0 || t[0] < t[1] + extraTimes) {
			return null;
		}
		return getResetReward(mode);
	}

	/** The troop row of the given mode (prop_campaign_troop.csv), or null. */
	private int[] getTroopRow(int mode) {
		return CacheMgr.campaignTroopCache.getTroop(id, mode);
	}

	/** The most troops the player may send in the mode; 0 without a row. */
	public final int getMaxTroop(int mode) {
		int[] row = getTroopRow(mode);
		return row == null ? 0 : row[2];
	}

	/** True when only the troops the battle lends may go in the mode. */
	public final boolean isRestricted(int mode) {
		int[] row = getTroopRow(mode);
		return row != null && row[3] == 1;
	}

	/** The number of enemy troops in the mode. */
	public final int getTroopCount(int mode) {
		int[] row = getTroopRow(mode);
		return row == null ? 0 : row[4];
	}

	/** The number of enemy bosses in the mode. */
	public final int getBossCount(int mode) {
		int[] row = getTroopRow(mode);
		return row == null ? 0 : row[5];
	}

	/** The only hero the mode accepts, or null when any hero may go. */
	public final HeroProp getHeroLimit(int mode) {
		int[] row = getTroopRow(mode);
		return row == null || row[6] == 0 ? null : CacheMgr.heroPropCache.search(row[6]);
	}

	/** The troops the battle lends in the mode (ArmItem); empty when it lends none. */
	public final ArrayList getTroops(int mode) {
		ArrayList troops = new ArrayList();
		int[] row = getTroopRow(mode);
		if (row != null && row[7] > 0 && row[8] > 0) {
			troops.add(new ArmItem(row[7], row[8]));
		}
		return troops;
	}

	/** The enemy count as the enemy button shows it. */
	public final String getEnemyName(int mode) {
		return String.valueOf(getTroopCount(mode));
	}

	/** How many bosses fight in all when some are picked at random. */
	public final int getRandomCount(int mode) {
		int[] row = getTroopRow(mode);
		return row == null ? 0 : row[9];
	}

	/** The bosses that always fight in the mode (ArmItem). */
	public final List getFixedBosses(int mode) {
		return CacheMgr.campaignEnemyCache.getEnemies(id, mode, 1);
	}

	/** The bosses the fight picks from at random in the mode (ArmItem). */
	public final List getRandomBosses(int mode) {
		return CacheMgr.campaignEnemyCache.getEnemies(id, mode, 2);
	}

	/** The soldiers that always fight in the mode (ArmItem). */
	public final List getFixedSoldiers(int mode) {
		return CacheMgr.campaignEnemyCache.getEnemies(id, mode, 3);
	}

	/**
	 * The enemy hero leading in the mode: the kind-4 row of prop_campaign_enemy.csv (its hero kind
	 * and level), or null when none leads.
	 */
	public final CommanderInfo getHero(int mode) {
		List heroes = CacheMgr.campaignEnemyCache.getEnemies(id, mode, 4);
		if (heroes.isEmpty()) {
			return null;
		}
		ArmItem hero = (ArmItem) heroes.get(0);
		try {
			return CommanderInfo.ofKind(hero.getId(), hero.getCount());
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * The commander the battle lends in the mode: the mode's hero limit, the only hero that may
	 * go, which the player need not hold (at its kind's full level, as getCommander(Integer));
	 * null when any hero may go, and the player's own leads.
	 */
	public final CommanderInfo getCommander(int mode) {
		HeroProp limit = getHeroLimit(mode);
		return limit == null ? null : getCommander(Integer.valueOf(limit.getId()));
	}

	/**
	 * Clears the progress of every mode; the configuration and times stay.
	 */
	public final void reset() {
		states = new int[4];
		times = new int[4];
	}

	/**
	 * The commander of that hero id among a Demon Gate's enemies (holy_enemy.csv's type-2 rows):
	 * a hero of that kind (hero_template.csv) at its kind's full level (getNeedLevel, the level
	 * it evolves at); null for a kind the table lacks.
	 */
	public static CommanderInfo getCommander(Integer heroId) {
		HeroProp kind = CacheMgr.heroPropCache.search(heroId.intValue());
		try {
			return kind == null ? null : CommanderInfo.ofKind(kind.getId(), kind.getNeedLevel());
		} catch (GameException e) {
			return null;
		}
	}
}
