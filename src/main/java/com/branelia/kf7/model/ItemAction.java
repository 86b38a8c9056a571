/*
 * Holds an item definition: display text, icon, level, stacking, tier, binding, ranking and
 * pricing fields, plus an action-type code that maps to a verb label. Pricing uses discountCost
 * whenever it is positive and baseCost otherwise. The same test picks the currency: player
 * currency and the #rmb# tag for discounted items, money and #money# for the rest. Two items are
 * equal exactly when their ids match.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;

public final class ItemAction {
	private int id;
	private String name;
	private String iconName;
	private int level;
	private String description;
	private int count;
	private String subtitle;
	private String hint;
	private int maxStack;
	private int actionType;
	private short tier;
	private int bound;
	private int requiredLevel;
	private int price;
	private int discountCost;
	private int baseCost;
	private int sortOrder;
	private int unlockLevel;
	private int unlockMark;
	private int rank;
	private int quality;
	private int weight;

	public final int getId() {
		return id;
	}

	public final void setId(int param) {
		this.id = param;
	}

	public final void setName(String param) {
		this.name = param;
	}

	public final void setTier(short param) {
		this.tier = param;
	}

	// Discounted items are paid in rmb, others in money; num is a percentage of the unit cost.
	public final boolean canAfford(int num, int factor) {
		// Checks the balance in the same currency that getCurrencyTag names for this item.
		boolean hasDiscount = discountCost > 0;
		if (hasDiscount) {
			int rmb = GameSession.player.getCurrency();
			boolean hasDiscount1 = discountCost > 0;
			int base = hasDiscount1 ? discountCost : baseCost;
			// The cost is base * num / 100 with integer division, then multiplied by factor.
			// Example: base 30, num 33 and factor 2 give 990 / 100 = 9, then 18. base * num must
			// fit in an int.
			int total = base * num / 100 * factor;
			return rmb >= total;
		} else {
			int money = GameSession.player.getMoney();
			boolean hasDiscount2 = discountCost > 0;
			int base2 = hasDiscount2 ? discountCost : baseCost;
			int total2 = base2 * num / 100 * factor;
			return money >= total2;
		}
	}

	public final int getLevel() {
		return level;
	}

	public final void setPrice(int param) {
		this.price = param;
	}

	public final void setIconName(String param) {
		this.iconName = param;
	}

	public final String getName() {
		return name;
	}

	public final void setLevel(int param) {
		this.level = param;
	}

	public final void setDescription(String param) {
		this.description = param;
	}

	public final int getCount() {
		return count;
	}

	public final void setBaseCost(int param) {
		this.baseCost = param;
	}

	public final void setSubtitle(String param) {
		this.subtitle = param;
	}

	public final int getDiscountCost() {
		return discountCost;
	}

	public final void setCount(int param) {
		this.count = param;
	}

	public final void setHint(String param) {
		this.hint = param;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ItemAction other = (ItemAction) obj;
		if (id != other.id) {
			return false;
		}
		return true;
	}

	public final String getIconName() {
		return iconName;
	}

	public final void setDiscountCost(int param) {
		this.discountCost = param;
	}

	public final String getDescription() {
		return description;
	}

	public final void setMaxStack(int param) {
		this.maxStack = param;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setActionType(int param) {
		this.actionType = param;
	}

	@Override
	public final int hashCode() {
		return 31 + id;
	}

	public final String getHint() {
		return hint;
	}

	public final void setSortOrder(int param) {
		this.sortOrder = param;
	}

	public final void setWeight(int param) {
		this.weight = param;
	}

	/**
	 * Only a bound value of exactly 1 counts.
	 */
	public final boolean isBound() {
		return bound == 1;
	}

	/**
	 * Returns unlockLevel, the field written by setRequiredLevelValue. setRequiredLevel writes
	 * requiredLevel instead, and setUnlockLevel writes unlockMark.
	 */
	public final int getRequiredLevel() {
		return unlockLevel;
	}

	public final void setBound(int param) {
		this.bound = param;
	}

	public final short getTier() {
		return tier;
	}

	public final void setRequiredLevel(int param) {
		this.requiredLevel = param;
	}

	public final int getRank() {
		return rank;
	}

	public final void setRequiredLevelValue(int param) {
		this.unlockLevel = param;
	}

	public final int getQuality() {
		return quality;
	}

	public final void setUnlockLevel(int param) {
		this.unlockMark = param;
	}

	public final void setRank(int param) {
		this.rank = param;
	}

	public final boolean hasQuality() {
		return quality > 0;
	}

	public final void setQuality(int param) {
		this.quality = param;
	}

	/**
	 * Whether the item summons (action 召唤): used, it recruits (ItemRecruitDialog).
	 */
	public final boolean isSummon() {
		return actionType == 7;
	}

	public final boolean hasActionType() {
		return actionType != 0;
	}

	/**
	 * Uses the same base as getEffectiveCost, and integer division truncates: base 199 and pct 15
	 * give 2985 / 100 = 29.
	 */
	public final int percentOf(int pct) {
		boolean hasDiscount = discountCost > 0;
		int base = hasDiscount ? discountCost : baseCost;
		int result = base * pct / 100;
		return result;
	}

	/**
	 * Codes 1 through 12 each map to a verb label; any other code, including 0, gives an empty
	 * string.
	 */
	public final String getActionLabel() {
		String label = "";

		switch (actionType) {
		case 2:
			label = "使用";
			break;
		case 6:
			label = "合成";
			break;
		case 10:
			label = "强化";
			break;
		case 11:
			label = "升级";
			break;
		case 12:
			label = "洗炼";
			break;
		case 3:
			label = "鉴定";
			break;
		case 5:
			label = "分解";
			break;
		case 4:
			label = "兑换";
			break;
		case 7:
			label = "召唤";
			break;
		case 9:
			label = "锻造";
			break;
		case 8:
			label = "进化";
			break;
		case 1:
			label = "打开";
		}

		return label;
	}

	public final boolean hasDiscount() {
		return discountCost > 0;
	}

	/**
	 * The unit price before percentOf or canAfford scales it.
	 */
	public final int getEffectiveCost() {
		boolean hasDiscount = discountCost > 0;
		int cost = hasDiscount ? discountCost : baseCost;
		return cost;
	}

	/**
	 * Gives the tag that matches canAfford's choice of currency.
	 */
	public final String getCurrencyTag() {
		boolean hasDiscount = discountCost > 0;
		String tag = hasDiscount ? "#rmb#" : "#money#";
		return tag;
	}
}
