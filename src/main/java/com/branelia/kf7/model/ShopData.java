/*
 * Holds the shop's goods as ShopItem objects, sorted by category and then sub order once init
 * finishes. The per-category lists filter by the current player's level. The lowest minimum level
 * for each goods category is worked out lazily and cached in three fields, where -1 means not
 * computed yet. canAfford and getMinCost take an index 0, 1 or 2 and map it to goods category 2, 3
 * or 4.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CsvPropTable;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Goods load from shop.csv through the parseRow, addGood and getKey hooks.
 */
public final class ShopData extends CsvPropTable {
	/**
	 * Cached lowest minLevel for goods categories 2, 3 and 4 in turn. Each stays -1 if no good has
	 * that category, so the scan repeats on every call.
	 */
	private int firstMinCost;
	private int secondMinCost;
	private int thirdMinCost;
	private List goods;

	public ShopData() {
		this.firstMinCost = -1;
		this.secondMinCost = -1;
		this.thirdMinCost = -1;
		this.goods = new ArrayList();
	}

	/**
	 * Returns one of three fixed labels for 0, 1 and 2, and an empty string for any other value.
	 */
	public final static String getCategoryName(int category) {
		String name = "";
		String type1 = "道具";
		String type2 = "残章";
		String type3 = "将魂";
		switch (category) {
		case 0:
			name = type1;
			break;
		case 1:
			name = type2;
			break;
		case 2:
			name = type3;
			break;
		}
		return name;
	}

	/**
	 * With category 0, player level 10 and a lowest category-2 minLevel of 12, the result is
	 * false; any index outside 0 to 2 is false. If no good has the mapped category the cached -1
	 * lets any player level pass.
	 */
	public final boolean canAfford(int category) {
		boolean affordable = true;
		int playerLevel = GameSession.player.getLevel();
		switch (category) {
		case 0:
			if (playerLevel < minCostType2())
				affordable = false;
			break;
		case 1:
			if (playerLevel < minCostType3())
				affordable = false;
			break;
		case 2:
			if (playerLevel < minCostType4())
				affordable = false;
			break;
		default:
			affordable = false;
		}
		return affordable;
	}

	/**
	 * Returns a new list, in sorted order, of category-2 goods whose minLevel the player has
	 * reached; listType3 and listType4 do the same for categories 3 and 4.
	 */
	public final List listType2() {
		List list = new ArrayList();
		for (Iterator it = goods.iterator(); it.hasNext();) {
			ShopItem item = (ShopItem) it.next();
			if ((2 == item.getCategory())
					&& (GameSession.player.getLevel() >= item.getMinLevel()))
				list.add(item);
		}
		return list;
	}

	public final List listType3() {
		List list = new ArrayList();
		for (Iterator it = goods.iterator(); it.hasNext();) {
			ShopItem item = (ShopItem) it.next();
			if ((3 == item.getCategory())
					&& (GameSession.player.getLevel() >= item.getMinLevel()))
				list.add(item);
		}
		return list;
	}

	private int minCostType2() {
		if (-1 == this.firstMinCost) {
			for (Iterator it = goods.iterator(); it.hasNext();) {
				ShopItem item = (ShopItem) it.next();
				// Keeps the smallest value: minLevels 15, 8 and 12 leave 15, then 8, then 8.
				if (2 == item.getCategory())
					this.firstMinCost = -1 == this.firstMinCost ? item
							.getMinLevel()
							: item.getMinLevel() < this.firstMinCost ? item
									.getMinLevel() : firstMinCost;
			}
		}
		return this.firstMinCost;
	}

	private int minCostType3() {
		if (-1 == this.secondMinCost) {
			for (Iterator it = goods.iterator(); it.hasNext();) {
				ShopItem item = (ShopItem) it.next();
				if (3 == item.getCategory())
					this.secondMinCost = -1 == this.secondMinCost ? item
							.getMinLevel()
							: item.getMinLevel() < this.secondMinCost ? item
									.getMinLevel() : secondMinCost;
			}
		}
		return this.secondMinCost;
	}

	private int minCostType4() {
		if (-1 == this.thirdMinCost) {
			for (Iterator it = goods.iterator(); it.hasNext();) {
				ShopItem item = (ShopItem) it.next();
				if (4 == item.getCategory())
					this.thirdMinCost = -1 == this.thirdMinCost ? item
							.getMinLevel()
							: item.getMinLevel() < this.thirdMinCost ? item
									.getMinLevel() : thirdMinCost;
			}
		}
		return this.thirdMinCost;
	}

	/**
	 * An unknown index returns 0.
	 */
	public final int getMinCost(int category) {
		int minCost = 0;
		switch (category) {
		case 0:
			minCost = minCostType2();
			break;
		case 1:
			minCost = minCostType3();
			break;
		case 2:
			minCost = minCostType4();
			break;
		}
		return minCost;
	}

	/**
	 * The superclass loads shop.csv first, each row reaching addGood, then goods are ordered by
	 * category and subOrder.
	 */
	@Override
	public final synchronized void init() throws GameException {
		super.init();
		Collections.sort(goods);
	}

	public final List listType4() {
		List l = new ArrayList();
		for (Iterator it = goods.iterator(); it.hasNext();) {
			ShopItem item = (ShopItem) it.next();
			if ((4 == item.getCategory())
					&& (GameSession.player.getLevel() >= item.getMinLevel()))
				l.add(item);
		}
		return l;
	}

	/**
	 * Returns -1 when any of the three categories has no goods.
	 */
	public final int getMinCostAll() {
		int min = (minCostType2() < minCostType3()) ? minCostType2()
				: minCostType3();
		return (min < minCostType4()) ? min : minCostType4();
	}

	@Override
	protected final void addGood(Object good) {
		goods.add((ShopItem) good);
	}

	@Override
	public final String getFileName() {
		return "shop.csv";
	}

	@Override
	public final Object getKey(Object good) {
		return ((ShopItem) good).getItemId();
	}

	@Override
	public final Object parseRow(String text) {
		return ShopItem.parse(text);
	}

}
