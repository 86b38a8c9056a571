/*
 * Tracks a player's army stock and food state built from a server summary, and derives warnings
 * and progress from it. parse fills every field once; addStock and applyDeaths (through consume)
 * then change the stock list in place, and getStock prunes and returns that same list.
 * estimateMinutesLeft combines stock upkeep with the player's food and the city's food-speed
 * building, and checkShortage and buildWarningText turn the result into notices. getFoodProgress
 * and getAvailable compare stored values with the server clock.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BattleSummary;
import com.branelia.kf7.proto.BuildingStatus;
import com.branelia.kf7.proto.BuildingStatusInfo;
import com.branelia.kf7.proto.Header2;
import com.branelia.kf7.proto.ItemEntry2;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.ResultEntry;
import com.branelia.kf7.proto.Settings2;
import com.branelia.kf7.proto.ThingEntry;
import com.branelia.kf7.proto.ThingType;
import com.branelia.kf7.util.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FoodStore {
	/**
	 * ArmItem entries with id and count; several methods assume this is non-null, and consume,
	 * addStock and getStock change it in place.
	 */
	private List stockItems;
	private List costItems;
	private List unlockIds;
	private List effects;
	private int level;
	private int startTime;
	private long capacity;
	private int baseValue;
	private int reserve;
	private int threshold;
	/**
	 * Server time in milliseconds of the last shortage check; starting at 0 lets the first
	 * checkShortage call run.
	 */
	private long lastCheckTime;

	/**
	 * Copies each field from the summary; effects becomes an empty list when the summary has no
	 * items, so it is not null after parsing.
	 */
	public static FoodStore parse(Settings2 data) throws GameException {
		FoodStore foodStore = new FoodStore();
		BattleSummary farmData = data.getSummary();
		foodStore.capacity = farmData.getTimestamp();
		foodStore.stockItems = ArmItem.fromList(farmData.getBase());
		foodStore.costItems = ArmItem.fromList(farmData.getExtra());
		foodStore.unlockIds = ArmItem.fromList(farmData.getBonus());
		List effects = new ArrayList();
		if (farmData.hasItems()) {
			for (Iterator iter = farmData.getItems().iterator(); iter
					.hasNext();) {
				ItemEntry2 unit = (ItemEntry2) iter.next();
				effects.add(Ownership.ofRecord(unit));
			}
		}
		foodStore.effects = effects;
		foodStore.level = farmData.getKind();
		foodStore.startTime = farmData.getState();
		foodStore.baseValue = farmData.getPage();
		foodStore.reserve = farmData.getTotal();
		foodStore.threshold = farmData.getOffset();
		return foodStore;
	}


	/**
	 * Returns true when items no longer match costItems by size or membership; null or empty input
	 * counts as no change. Example: costs [a, c] and items [a, b] give true because c is missing.
	 * Membership relies on ArmItem equality through contains.
	 */
	public boolean differsFrom(List items) {
		if (items == null || items.size() == 0) {
			return false;
		}

		if (costItems == null || costItems.size() == 0) {
			return true;
		}

		if (items.size() != costItems.size()) {
			return true;
		}

		for (Iterator<ArmItem> iter = costItems.iterator(); iter.hasNext();) {
			ArmItem armItem = iter.next();
			if (!items.contains(armItem))
				return true;
		}
		return false;
	}

	/**
	 * Subtracts each entry's count from the stock item with the same id, clamping at 0. An id
	 * absent from a non-empty stock is appended with count 0. With an empty stock the inner
	 * loop never runs, found stays true and nothing is appended.
	 */
	private void consume(List list) {
		if (list == null || list.isEmpty())
			return;

		for (Iterator iter = list.iterator(); iter.hasNext();) {
			ArmItem armItem = (ArmItem) iter.next();
			boolean found = true;
			for (int index = 0; index < stockItems.size(); index++) {
				ArmItem _armItem = (ArmItem) stockItems.get(index);
				if (armItem.getId() != _armItem.getId()) {
					if (index == stockItems.size() - 1)
						found = false;
					continue;
				}
				int newNum = _armItem.getCount() - armItem.getCount();
				_armItem.setCount((newNum < 0) ? 0 : newNum);
				break;
			}
			if (!found)
				stockItems.add(new ArmItem(armItem.getId(), 0));
		}
	}

	public List getUnlockIds() {
		return unlockIds == null ? new ArrayList() : unlockIds;
	}

	public List getCosts() {
		return costItems;
	}

	/**
	 * Adds counts to entries with the same id; unmatched items are collected and appended only
	 * after the loop, so the size checks inside see the original stock. Example: stock [{1,3}]
	 * plus [{1,2},{4,5}] gives [{1,5},{4,5}]. Two new items sharing an id are appended as separate
	 * entries.
	 */
	public void addStock(List<ArmItem> items){
		List newItems = new ArrayList();
		for (ArmItem item : items){
			if (stockItems.isEmpty()){
				newItems.add(item);
				continue;
			}
			for (int i = 0; i < stockItems.size(); i++){
				ArmItem _item = (ArmItem) stockItems.get(i);
				if (item.getId() == _item.getId()){
					int oldCount = _item.getCount();
					_item.setCount(oldCount + item.getCount());
					break;
				}
				if (i == stockItems.size() - 1){
					newItems.add(item);
				}
			}
		}
		if (!newItems.isEmpty()){
			stockItems.addAll(newItems);
		}
	}
	/**
	 * Drops entries whose count is 0 or below, such as those clamped or appended by consume, then
	 * returns the field itself.
	 */
	public List getStock() {
		if (stockItems != null){
			for (Iterator iter = stockItems.iterator();iter.hasNext();){
				ArmItem item = (ArmItem) iter.next();
				if (item.getCount() <= 0){
					iter.remove();
				}
			}
		}
		return stockItems;
	}

	public List getEffects() {
		return effects == null ? new ArrayList() : effects;
	}

	public boolean hasEffect(long oid) {
		if (effects == null || effects.size() == 0)
			return false;
		boolean has = false;
		for (Iterator iter = effects.iterator(); iter.hasNext();) {
			Ownership ownership = (Ownership) iter.next();
			if (oid == ownership.getRecord().getId().longValue()) {
				has = true;
				break;
			}
		}
		return has;
	}

	public int getLevel() {
		return level;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getThreshold() {
		return threshold;
	}

	public boolean hasLevel() {
		return level != 0;
	}

	public boolean hasUnlocksAndEffects() {
		if ((unlockIds != null && unlockIds.size() != 0)
				&& (effects != null && effects.size() != 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Example: threshold 1000 yields reserve at server second 999 and 0 from second 1000 on;
	 * threshold 0 always yields reserve.
	 */
	public int getAvailable() {
		if (threshold == 0 || GameContext.getServerTimeSeconds() < threshold) {
			return reserve;
		} else {
			return 0;
		}
	}

	public int getTotal() {
		int total = 0;
		if (stockItems != null && !stockItems.isEmpty()) {
			for (Iterator iter = stockItems.iterator(); iter.hasNext();) {
				ArmItem armItem = (ArmItem) iter.next();
				total += armItem.getCount();
			}
		}
		return total >= 0 ? total : 0;
	}

	public int getAmount(int itemId) {
		if (stockItems == null || stockItems.isEmpty())
			return 0;
		int num = 0;
		for (Iterator iter = stockItems.iterator(); iter.hasNext();) {
			ArmItem armItem = (ArmItem) iter.next();
			if (armItem.getId() == itemId) {
				num = armItem.getCount();
				break;
			}
		}
		return num;
	}

	public void checkShortage() {
		// Runs at most once every 30 minutes (1,800,000 ms); the timestamp is updated before
		// estimating, so a check that finds enough food still restarts the wait.
		if (GameContext.getServerTime() - this.lastCheckTime >= 30 * 60 * 1000) {
			this.lastCheckTime = GameContext.getServerTime();
			int minDsp = this.estimateMinutesLeft();
			if (minDsp < 60) {
				GameContext.getInstance().getMessageNotifyPanel()
						.addTroopNotify(
								"粮草储量不够啦",
								"你的粮草储备不够了，请及时补充，否则"
										+ "<font color='"
										+ GameContext.getInstance().getColorString(
												R.color.k7_color4) + "'>"
										+ minDsp + "分钟后你的士兵可能会逃亡"
										+ "</font>");
			}
		}
	}

	/**
	 * Returns {current, cap}; both are 0 when the granary cache has no entry for the level.
	 */
	public int[] getFoodProgress() {
		Margins m = CacheMgr.granaryCache.findByLevel(level);
		int[] ret = new int[2];
		if (m == null) {
			ret[0] = 0;
			ret[1] = 0;
			return ret;
		}
		// Grows baseValue by getBottom per hour since startTime, then clamps to [0, cap]. Example:
		// baseValue 100, 1800 s elapsed and bottom 200 give 200; with cap 150 it becomes 150.
		float num = baseValue + 1f * (GameContext.getServerTimeSeconds() - startTime)
				/ 3600 * m.getBottom();
		ret[1] = m.getRight();
		if (num < 0f) {
			num = 0f;
		}
		if (num > ret[1]) {
			num = ret[1];
		}
		// With the food-full setting on, the cap is reported whatever the computed amount;
		// otherwise the float is truncated.
		ret[0] = (int) (CacheMgr.gameConfig.isFoodFull() ? ret[1] : num);
		return ret;
	}

	// 估算粮草还能维持的分钟数
	private int estimateMinutesLeft() {
		// Sums count * foodCost over all items, then divides by 1000 once, so small stacks
		// still add up.
		int total = 0;
		long costSum = 0;
		if (stockItems == null || stockItems.size() == 0) {
			total = 0;
		} else {
			for (Iterator iter = stockItems.iterator(); iter.hasNext();) {
				ArmItem armItem = (ArmItem) iter.next();
				ItemRecord armEntry = armItem.getRecord();
				costSum += (long) armItem.getCount() * armEntry.getCostA();
			}
			total = (int) (costSum / 1000);
		}
		int bonusTime = 0;
		int harvestPercent = 0;
		int addBaseValue = 0;

		// Needs GameSession.player and GameSession.cityInfo set, and each stock item's record
		// present.
		int addValue = GameSession.player.getFood();

		CityInfo b = GameSession.cityInfo;
		// 获取当前建筑状态
		BuildingStatus bs = BuildingStatus.BUILDING_STATUS_FOOD_ADD_SPEED;
		BuildingHolder bh = null;
		// Uses the first slot with the food-speed status; without one, only the player's food is
		// divided by upkeep.
		for (Iterator<BuildingHolder> iter = b.getSlots().iterator(); iter
				.hasNext();) {
			BuildingHolder _b = iter.next();
			if (_b.getStatusType() == bs.value) {
				bh = _b;
				break;
			}
		}

		if (bh != null) {
			// The increase rate serves as both the baseline and the starting harvest rate; food
			// produced since its start is added at that rate per hour.
			BuildingStatusInfo addBi = bh.getIncreaseStatus();
			if (addBi != null) {
				addBaseValue = addBi.getRate();
				harvestPercent = addBi.getRate();
				addValue += addBi.getBaseValue();
				int t = GameContext.getServerTimeSeconds() - addBi.getStartTime();
				addValue += (addBi.getRate() * t / 3600);
			}

			BuildingStatusInfo subBi = bh.getRateStatus();
			if (subBi != null) {
				// Scales the harvest rate by a percentage and keeps only the seconds still ahead
				// of the start time as bonus time.
				harvestPercent = harvestPercent * subBi.getRate() / 100;
				int t = subBi.getStartTime() - GameContext.getServerTimeSeconds();
				if (t >= 0) {
					bonusTime = t;
				}
			}
		}

		// Production at or above upkeep means the food does not run out.
		if (total <= addBaseValue) {
			return Integer.MAX_VALUE;
		}
		// Example: total 500, addBaseValue 200, harvestPercent 300, bonusTime 3600 and addValue
		// 6000 give (100 + 6000) * 60 / 300 = 1220 minutes.
		long minutes = ((harvestPercent - addBaseValue) * bonusTime / 3600 + addValue)
				* 60L / (total - addBaseValue);
		return minutes > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) minutes;
	}

	public String buildWarningText() {
		// Integer division: 119 minutes becomes 1 hour and takes the short-supply branch, while
		// 120 becomes 2 and is formatted; 168 hours or more, including Integer.MAX_VALUE, leaves
		// the text empty.
		int hours = estimateMinutesLeft() / 60;
		String txt = "";
		if (hours < 168) {
			if (hours > 1) {
				txt = "你的粮草还够消耗"
						+ "<font color='red'>" + TimeUtil.formatHour(hours) + "</font>"
						+ "，无粮后士兵将会逃亡，请及时补充";
			} else {
				txt = "你的粮草不够消耗" + "<font color='red'>1小时</font>"
						+ "啦，士兵很快就会逃亡，建议先补充粮草";
			}
		}
		return txt;
	}

	
	/**
	 * Shares the effects list with the snapshot and fills the user fields from the current player.
	 */
	public StoreSnapshot toSnapshot(){
		StoreSnapshot snapshot = new StoreSnapshot();
		snapshot.setEffects(this.effects == null ? new ArrayList() : this.effects);
		snapshot.setLevel(this.level);
		snapshot.setUserId(GameSession.player.getCacheId());
		snapshot.setUserInfo(GameSession.player.toItemBean());
		snapshot.setEditable(false);
		return snapshot;
	}

	/**
	 * Gathers the current player's dead-unit entries from every result and subtracts them from
	 * stock in one consume call; other users and thing types are skipped.
	 */
	public void applyDeaths(PlayerInfo playerInfo) {
		if (playerInfo == null || GameSession.territoryData == null)
			return;

		List deathEntries = playerInfo.getResults();
		if (deathEntries.isEmpty())
			return;

		List exps = new ArrayList();
		java.util.Iterator iter;
		for (iter = deathEntries.iterator(); iter.hasNext();) {
			ResultEntry dieEntry = (ResultEntry) iter.next();
			Header2 header = dieEntry.getHeader();

			if (header.getUserId().intValue() != GameSession.player.getCacheId())
				continue;

			List deathInfo = header.getThings();
			
			// 统计每个部队的死亡数量
			for (Iterator infoIter = deathInfo.iterator(); infoIter.hasNext();) {
				ThingEntry deathUnit = (ThingEntry) infoIter.next();
				if (deathUnit.getType().intValue() != ThingType.THING_TYPE_DEAD.getNumber()) {
					continue;
				}
				int armId = deathUnit.getThingId().intValue();
				int count = deathUnit.getCount().intValue();
				exps.add(new ArmItem(armId, count));
			}
		}

		consume(exps);
	}
}
