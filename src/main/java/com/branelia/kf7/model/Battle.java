package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ItemEntry;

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
	 * Clears the progress of every mode; the configuration and times stay.
	 */
	public final void reset() {
		states = new int[4];
		times = new int[4];
	}
}
