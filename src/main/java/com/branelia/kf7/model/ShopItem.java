/*
 * Parses one shop row into an item id, its cached item definition, category, sub order, cost, VIP
 * limit and minimum level. compareTo orders by category and then by sub order. getDiscount and
 * getCountdownText combine a fixed discount cache with a daily discount cache, where 100 means no
 * discount.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;

public final class ShopItem implements Comparable {
	private int itemId;
	private ItemAction itemDef;
	private int category;
	private int subOrder; // 二级排序
	private int cost;
	private int vipLimit;
	private int minLevel;

	/**
	 * Fields are read in order. If the item lookup throws, itemDef stays null and parsing
	 * continues. Non-numeric text makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public final static ShopItem parse(String line) {
		ShopItem shopItem = new ShopItem();
		StringBuilder sb = new StringBuilder(line);
		shopItem.itemId = ArmyText.readInt(sb);
		try {
			shopItem.itemDef = (ItemAction) CacheMgr.itemCache.get(shopItem
					.getItemId());
		} catch (GameException e) {
			e.printStackTrace();
		}
		shopItem.category = Integer
				.valueOf(ArmyText.readString(sb));
		shopItem.subOrder = Integer
				.valueOf(ArmyText.readString(sb));
		shopItem.cost = Integer
				.valueOf(ArmyText.readString(sb));
		shopItem.vipLimit = Integer.valueOf(ArmyText.readString(sb));
		shopItem.minLevel = ArmyText.readInt(sb);
		return shopItem;
	}

	public final int getItemId() {
		return itemId;
	}

	public final ItemAction getItemDef() {
		return itemDef;
	}

	public final int getCategory() {
		return category;
	}

	@Override
	public final int compareTo(Object obj) {
		ShopItem shopItem = (ShopItem) obj;
		// Categories 2 and 3 give -1. Equal categories with sub orders 5 and 2 give 3, so the
		// second item sorts first.
		return category == shopItem.category ? (subOrder - shopItem.subOrder)
				: (category - shopItem.category);
	}

	public final int getVipLimit() {
		return vipLimit;
	}

	public final int getMinLevel() {
		return minLevel;
	}

	// 折扣
	public final int getDiscount() {
		// A percent other than 100 from discountCache takes priority. Only at 100 is the daily
		// entry checked, and its curVal is used unless it is also 100.
		int itemId = this.itemId;
		int discount = CacheMgr.discountCache.getDiscountPercent(itemId);
		if (100 == discount) {
			AttrRange attr = CacheMgr.dailyDiscountCache.findDiscount(itemId);
			if ((attr == null) || (100 == attr.getCurVal()))
				discount = 100;
			else
				discount = attr.getCurVal();
		}
		return discount;
	}

	// 倒计时时长 -- 展示用
	public final String getCountdownText() {
		String text = "";
		int itemId = this.itemId;
		// For a fixed discount this shows its bonus as a duration; for an active daily discount it
		// shows the seconds left in the day, so 80000 seconds elapsed gives 86400-80000=6400.
		// Otherwise the text is empty.
		if (100 != CacheMgr.discountCache.getDiscountPercent(itemId)) {
			text = TimeUtil.formatDuration(CacheMgr.discountCache
					.getDiscountBonus(itemId));
		} else {
			AttrRange ar = CacheMgr.dailyDiscountCache.findDiscount(itemId);
			if ((ar != null) && (100 != ar.getCurVal()))
				text = TimeUtil
						.formatDuration(86400 - TimeUtil.getSecondsOfDay());
		}
		return text;
	}

}
