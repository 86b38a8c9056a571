/*
 * Computes costs, limits and price labels for items from cached game tables in CacheMgr. Reward
 * cost checks go through calcCappedTotal, which rounds each item, equipment and bonus share up to
 * a whole number and caps the sum. The text builders format icon-and-amount lists from
 * dungeonCache rows collected through Reward3. Other helpers sum counts and prices over ArmItem
 * lists, and resolveState advances timed states by server time.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.MapTile;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.IntBox;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Range;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SlotEntry;
import com.branelia.kf7.model.StorageInfo;
import com.branelia.kf7.model.TroopInfo;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public final class PriceCalculator {
   
	/**
	 * Advances state 2 to 3 and state 4 to 0 once server time in seconds reaches re; other states
	 * pass through. For example, rs 2, re 1000 and server 1000000 ms give interval 0 and return 3.
	 */
	public static int resolveState(int rs,int re){
		if(rs==2){
			int interval= (int) (GameContext.getServerTime()/1000)-re;
			if(interval>=0){
				rs=3;
			}
		}else if(rs==4){
			int interval= (int) (GameContext.getServerTime()/1000)-re;
			if(interval>=0){rs=0;}
		}
		return rs;
	}
	
	/**
	 * 不计加成的开销查询
	 */
	public static int calcRewardCost(long armItemsId, long newArmItemsId,
			List armItems, SlotEntry equip) {
		int need = 0;
		// A cost applies only when the selection id changes and there is something to price: a
		// non-empty item list or equipment with a positive id.
		if (armItemsId != newArmItemsId
				&& ((armItems != null && !armItems.isEmpty()) || (equip != null && equip
						.getId() > 0))) {
			need = calcCappedTotal(armItems, equip, null);
		}
		return need;
	}

	/**
	 * 计入加成的开销查询
	 */
	public static int calcRewardCostWithBonus(long armItemsId, long newArmItemsId,
			List armItems, SlotEntry equip, MapTile bonus) {
		int need = 0;
		if (armItemsId != newArmItemsId
				&& ((armItems != null && !armItems.isEmpty()) || (equip != null && equip
						.getId() > 0))) {
			// Uses the same gate as calcRewardCost, but the bonus tile adds its costB percentage
			// on top.
			need = calcCappedTotal(armItems, equip, bonus);
		}
		return need;
	}

	/**
	 * 计算库存上限
	 */
	public static int calcStorageLimit(Officer officer) {
		List ranges = CacheMgr.soundCache.findList(officer.getTemplate().getId(), officer.getType());

		int reserve = officer.getExp();

		for (Iterator it = ranges.iterator(); it.hasNext();) {
			Range range = (Range) it.next();
			// Each range whose base is below the officer's level adds its extra to the exp-based
			// reserve.
			reserve = range.getBase() < officer.getLevel() ? reserve
					+ range.getExtra() : reserve;
		}

		// Integer division floors: bonus rate 15 with reserve 250 gives 37.
		int bonus = (officer.getTemplate().getBonusRate() * reserve) / 100;

		int max = officer.getTemplate().getBaseLimit() + bonus;

		try {
			// A storeCache entry for the template replaces the computed limit outright; a
			// GameException keeps the computed max.
			StorageInfo sstore = (StorageInfo) CacheMgr.storeCache.get(Integer.valueOf(officer
					.getTemplate().getId()));
			if (null != sstore) {
				max = sstore.getLimit();
			}
		} catch (GameException e) {
		}

		return max;
	}

	public static int sumCost(List armItems) {
		int cost = 0;
		if (null != armItems) {
			for (Iterator it = armItems.iterator(); it.hasNext();) {
				ArmItem ai = (ArmItem) it.next();
				int price = ai.getRecord().getPowerH();
				// powerH is in thousandths, and the division floors after multiplying by count.
				// Count 3 with powerH 500 gives 1, where calcCappedTotal rounds the same cost up
				// to 2.
				cost = ai.getCount() * price / 1000 + cost;
			}
		}
		return cost;
	}
	
	private static int calcCappedTotal(List armItems, SlotEntry equip,
			MapTile bonus) {
		int total = 0;

		if (null != armItems && !armItems.isEmpty()) {
			for (Iterator it = armItems.iterator(); it.hasNext();) {
				ArmItem armItem = (ArmItem) it.next();
				ItemRecord item = armItem.getRecord();
				if (null != item) {
					float cost = (item.getPowerH() / 1000f)
							* armItem.getCount();

					int need = (int) cost;
					// Rounds up to the next whole number without Math.ceil, so 1.5 becomes 2.
					if (cost > need) {
						need += 1;
					}

					total += need;
				}
			}
		}

		if (null != equip && equip.getId() != 0) {
			TroopInfo info = equip.getTroopInfo();
			if (null != info) {
				// Equipment adds its troop defense, also rounded up.
				float cost = info.getDefense();

				int need = (int) cost;
				if (cost > need) {
					need += 1;
				}

				total += need;
			}
		}

		if (null != bonus) {
			// costB is a percent of the running total; costB 25 on total 10 adds 3 (2.5 rounded
			// up).
			float cost = (bonus.getCostB() / 100f) * total;

			int need = (int) cost;
			if (cost > need) {
				need += 1;
			}

			total += need;
		}

		// The sum is capped by the levelCache value looked up with 1409 and 5.
		int limit = CacheMgr.levelCache.getValue(
				1409, 5);
		return total > limit ? limit : total;
	}
	
	/**
	 * 取总价
	 */
	public static String buildTotalPriceText(int bid, int mid, int level) {
		StringBuffer sb = new StringBuffer("总价: ");
		List list = loadFilteredItems(bid, mid);
		String figure;
		for (Iterator it = list.iterator(); it.hasNext();) {
			ItemDisplay idp = (ItemDisplay) it.next();

			figure = "#" + idp.getIcon() + "#x";
			// Each amount scales with level and is divided by GameConfig.priceScale, then rounded
			// up to a whole count.
			float temp = idp.getNeed()* level / GameConfig.priceScale;
			int zs = (int) temp;
			if (temp > zs) {
				zs += 1;
			}
			sb.append(figure + zs + "   ");
		}

		return sb.toString();
	}
	
	public static boolean hasEnoughResources(MapTile ii, List aitems) {
		long hasC = 0;

		if (aitems != null && !aitems.isEmpty()) {
			for (Iterator it = aitems.iterator(); it.hasNext();) {
				ArmItem aitem = (ArmItem) it.next();
				try {
					// Prices come from fieldCache by item id, not from the item's own record;
					// lookups that throw GameException add nothing.
					ItemRecord item = (ItemRecord) CacheMgr.fieldCache
							.get(aitem.getId());
					int price = item.getBuyPrice();
					hasC = price * aitem.getCount() + hasC;
				} catch (GameException ex) {

				}
			}
		}

		return hasC >= ii.getCostC();
	}
	
	/**
	 * 装备花费总价
	 */
	public static int sumTotalCount(List armItems) {
		int cost = 0;
		// Expects a non-null list, and buy prices are used unscaled.
		for (Iterator it = armItems.iterator(); it.hasNext();) {
			ArmItem ai = (ArmItem) it.next();
			int price = ai.getRecord().getBuyPrice();
			cost = ai.getCount() * price + cost;
		}
		return cost;
	}
	
	/**
	 * 取单价
	 */
	public static String buildUnitPriceText(int bid, int mid) {
		StringBuffer sb = new StringBuffer("单价: ");
		List list = loadFilteredItems(bid, mid);

		DecimalFormat fmt = new DecimalFormat("#.#");
		for (Iterator it = list.iterator(); it.hasNext();) {
			ItemDisplay idp = (ItemDisplay) it.next();
			
			sb.append("#" + idp.getIcon() + "#" + idp.getName()
					+ "x"+ fmt.format(idp.getNeed() / GameConfig.priceScale) + "   ");
		}
		return sb.toString();
	}
	
	public static int sumCounts(List armItems) {
		int count = 0;
		if (null == armItems || armItems.size() == 0) {
			return 0;
		}

		for (Iterator it = armItems.iterator(); it.hasNext();) {
			ArmItem ai = (ArmItem) it.next();
			count = ai.getCount() + count;
		}
		return count;
	}
	
	private static List loadFilteredItems(int bid, int mid) {
		// Fetches dungeonCache rows for bid and mid. Each IntBox's left, top and depth go to
		// Reward3, whose build output is the ItemDisplay list used by both price texts.
		List list = CacheMgr.dungeonCache.listByKey(bid, mid);
		final Reward3 reward = new Reward3();
		for (Iterator it = list.iterator(); it.hasNext();) {
			IntBox ih = (IntBox) it.next();
			reward.add(ih.getLeft(), ih.getTop(), ih.getDepth());
		}

		return reward.build();
	}
	
}
