/*
 * Builds an entry from a UnitData message through parse, copying level, count, bonus, hero id and
 * optional items, then totals stats by summing per-level cache values plus a flat bonus.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.UnitData;

import java.util.ArrayList;
import java.util.List;

public final class Formation extends BaseEntry {
	private int level;
	private int count;
	private int bonus;
	private List items;
	private long heroId;

	private Formation(long pid, int itemType, int itemId) throws GameException {
		super(pid, itemType, itemId);
	}

	public static Formation parse(UnitData ud) throws GameException {
		if (ud == null)
			return null;
		Formation f = new Formation(ud.getPid(), ud.getItemType(), ud.getItemId());
		f.heroId = ud.getId();
		f.level = ud.getLevel();
		f.count = ud.getCount();
		f.bonus = ud.getBonus();
		if (ud.hasItems())
			f.items = ArmProp.fromList(ud.getItems());
		return f;
	}
	
	public int getLevel() {
		return level;
	}
	
	/** 从 idx 级起累加连续 count 个级别的数值 */
	public int sumStats(int idx) {
		int v = 0;

		// With idx 3 and count 2, this sums the extra values for levels 3 and 4; a count of zero
		// or less yields 0.
		for (int i = 0; i < count; i++)
			v += CacheMgr.soundCache.findByKey(getTemplate().getTypeId(), type, idx + i)
					.getExtra();

		return v;
	}
	
	/**
	 * The id of the hero that gained.
	 */
	public long getHeroId() {
		return heroId;
	}

	public int getCount() {
		return count;
	}
	
	public int totalWithBonus(int idx) {
		// The bonus is added once, not once per summed level.
		return sumStats(idx) + bonus;
	}

	public int getBonus() {
		return bonus;
	}

	public List getItems() {
		// Items stay null when the message had none, so each call then returns a new empty list.
		if (null == items) {
			return new ArrayList();
		}
		return items;
	}

}
