package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BuildingStatus;
import com.branelia.kf7.proto.BuildingStatusInfo;
import com.branelia.kf7.proto.EntryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One building slot of a city or fief: the slot id, the building standing in it and its statuses.
 * The increase status makes the amount grow by its rate per hour from its base value, up to the
 * slot's maximum; the rate status scales that growth in percent until its time.
 */
public final class BuildingHolder {
	private int id;
	private int buildingId;
	private int maxAmount;
	private BuildingStatusInfo increase;
	private BuildingStatusInfo rate;
	private List statuses;

	/**
	 * A null entry gives null.
	 */
	public static BuildingHolder fromMessage(EntryInfo entry) {
		if (entry == null) {
			return null;
		}
		BuildingHolder holder = new BuildingHolder();
		holder.id = entry.getId();
		holder.buildingId = entry.getBuildingId();
		holder.maxAmount = entry.getMaxAmount();
		holder.increase = entry.hasIncrease() ? entry.getIncrease() : null;
		holder.rate = entry.hasRate() ? entry.getRate() : null;
		holder.statuses = entry.getStatuses();
		return holder;
	}

	/**
	 * One holder per entry, in order; a null list gives an empty list.
	 */
	public static List fromList(List entries) {
		List result = new ArrayList();
		if (entries != null) {
			for (Iterator it = entries.iterator(); it.hasNext();) {
				result.add(fromMessage((EntryInfo) it.next()));
			}
		}
		return result;
	}

	public final int getId() {
		return id;
	}

	public final int getBuildingId() {
		return buildingId;
	}

	/**
	 * Takes over the state of a newer entry for this slot, as GameServerClient.requestDeal gets it.
	 */
	public final void setBuildingInfo(EntryInfo entry) {
		BuildingHolder update = fromMessage(entry);
		id = update.id;
		buildingId = update.buildingId;
		maxAmount = update.maxAmount;
		increase = update.increase;
		rate = update.rate;
		statuses = update.statuses;
	}

	/**
	 * The building in this slot, or null when its id is not in the building cache.
	 */
	public final Building getBuilding() {
		try {
			return (Building) CacheMgr.buildingCache.get(buildingId);
		} catch (GameException e) {
			return null;
		}
	}

	public final int getMaxAmount() {
		return maxAmount;
	}

	public final List getStatuses() {
		return statuses == null ? new ArrayList() : statuses;
	}

	/**
	 * The first status of the given kind, or null.
	 */
	public final BuildingStatusInfo findStatus(BuildingStatus kind) {
		for (Iterator it = getStatuses().iterator(); it.hasNext();) {
			BuildingStatusInfo info = (BuildingStatusInfo) it.next();
			if (kind != null && info.getType() == kind.value) {
				return info;
			}
		}
		return null;
	}

	public final BuildingStatusInfo getIncreaseStatus() {
		return increase;
	}

	public final BuildingStatusInfo getRateStatus() {
		return rate;
	}

	/**
	 * The BuildingStatus number of the increase status, or 0 without one.
	 */
	public final int getStatusType() {
		return increase == null ? 0 : increase.getType();
	}

	/**
	 * Amount per 10 seconds that the status of the given kind adds, or 0 without it.
	 */
	public final float getRecoverRate(BuildingStatus kind) {
		BuildingStatusInfo info = findStatus(kind);
		return info == null ? 0.0F : info.getRate() / 360.0F;
	}

	/**
	 * The amount now: the status's base value, plus its hourly rate for the hours since its start,
	 * plus extra, capped at the maximum. Without that status it is extra alone, capped the same
	 * way.
	 */
	public final int getAmount(BuildingStatus kind, int extra) {
		BuildingStatusInfo info = findStatus(kind);
		int amount = extra;
		if (info != null) {
			long seconds = GameContext.getServerTimeSeconds() - info.getStartTime();
			amount += info.getBaseValue() + (int) (seconds * info.getRate() / 3600L);
		}
		return amount > maxAmount ? maxAmount : amount;
	}

	/**
	 * getAmount for the kind of the increase status.
	 */
	public final int getAmount(int extra) {
		return getAmount(BuildingStatus.forNumber(getStatusType()), extra);
	}

	/**
	 * The AttrType number of the resource that the increase status adds, by which its icon is
	 * found: status 200 (money) gives 1, 201 (food) 2 and so on; 0 without one.
	 */
	public final int getIconId() {
		int type = getStatusType();
		return type == 0 ? 0 : type - BuildingStatus.BUILDING_STATUS_MONEY_ADD_SPEED.value + 1;
	}

	/**
	 * Whether a speed-up (the rate status) is still running.
	 */
	public final boolean hasStatus() {
		return getStatus() != null;
	}

	/**
	 * The speed-up that is still running, or null.
	 */
	public final BuildingStatusInfo getStatus() {
		return getRemainingTime() > 0 ? rate : null;
	}

	/**
	 * Seconds until the rate status ends, never below 0; 0 without one.
	 */
	public final int getRemainingTime() {
		if (rate == null) {
			return 0;
		}
		int remain = rate.getStartTime() - GameContext.getServerTimeSeconds();
		return remain < 0 ? 0 : remain;
	}
}
