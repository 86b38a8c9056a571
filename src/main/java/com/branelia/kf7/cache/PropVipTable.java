package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The VIP levels (CacheMgr.vipCache): ParsedItem rows of prop_vip.csv, keyed by level.
 */
public final class PropVipTable extends CsvPropTable {
	/** The daily sign-in's rewards: VIP level, day (1, 2...), what that day gives. */
	public static final String DAILY_FILE = "vip_daily.csv";

	/** The daily rewards of each VIP level, in the order of their days. */
	private final Map dailyRewards = new HashMap();

	@Override
	public final synchronized void init() throws GameException {
		super.init();
		dailyRewards.clear();
		for (Iterator it = readLines(readAsset(DAILY_FILE)).iterator(); it.hasNext();) {
			StringBuilder row = new StringBuilder((String) it.next());
			Integer level = Integer.valueOf(ArmyText.readInt(row));
			ArmyText.readInt(row);
			ItemDisplay reward = new ItemDisplay();
			reward.setDesc(ArmyText.readString(row));
			if (!dailyRewards.containsKey(level)) {
				dailyRewards.put(level, new ArrayList());
			}
			((List) dailyRewards.get(level)).add(reward);
		}
	}

	/**
	 * How many days in a row the daily sign-in of that VIP level rewards.
	 */
	public final int getDayCount(int level) {
		List days = (List) dailyRewards.get(Integer.valueOf(level));
		return days == null ? 0 : days.size();
	}

	/**
	 * The reward of that day (1, 2...) of the daily sign-in of that VIP level.
	 */
	public final ItemDisplay getReward(int level, int day) {
		return (ItemDisplay) ((List) dailyRewards.get(Integer.valueOf(level))).get(day - 1);
	}

	/**
	 * Whether the daily reward was claimed already today (the day's row is then the next one).
	 */
	public final boolean isReceived(int day) {
		return TimeUtil.isSameDay(new java.util.Date(GameSession.player.getLastLoginTime() * 1000L),
				TimeUtil.getCalendar().getTime());
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ParsedItem) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return ParsedItem.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_vip.csv";
	}

	/**
	 * The row of that VIP level, or null.
	 */
	public final ParsedItem getByLevel(int level) {
		return (ParsedItem) dataMap.get(Integer.valueOf(level));
	}

	/**
	 * The row of the VIP level that a charged total reaches: the highest level whose charge (its
	 * category id) is at most the total; null when the table has none.
	 */
	public final ParsedItem search(int charge) {
		ParsedItem reached = null;
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			ParsedItem row = (ParsedItem) it.next();
			if (row.getCategoryId() <= charge && (reached == null || row.getId() > reached.getId())) {
				reached = row;
			}
		}
		return reached;
	}

	/**
	 * The highest VIP level; 0 for an empty table.
	 */
	public final int getMaxLevel() {
		int max = 0;
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			max = Math.max(max, ((ParsedItem) it.next()).getId());
		}
		return max;
	}
}
