/*
 * Daily rotating shop discounts from shop_daily_discount.csv, with rows of three integers keyed by
 * the first column and ordered by the second. init records the largest first column as the cycle
 * length maxDay, and findDiscount picks today's row from it.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.AttrRange;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class ShopDailyDiscountTable extends CsvPropLoader {

	private int maxDay;

	public final AttrRange findDiscount(int cur) {
		// With no rows, or no positive first column, there is no discount.
		if (maxDay == 0) {
			return null;
		}
		// Day count shifted by 8 hours, cycled over the configured days.
		int day = (GameContext.getServerTimeSeconds() + 28800) / 86400;
		// With maxDay 7 and day 19000, 19000 % 7 = 2, so the index is 3; indexes run from 1 to
		// maxDay.
		int index = (day % maxDay) + 1;

		AttrRange offSet = (AttrRange) find(index, cur);
		// A found row counts only when its second column equals cur exactly.
		if (offSet == null || offSet.getMaxVal() != cur) {
			return null;
		}
		return offSet;
	}

	public final Object parseRow(String tmpData) {
		StringBuilder sb = new StringBuilder(tmpData);
		AttrRange tmpItem = new AttrRange();
		tmpItem.setMinVal(ArmyText.readInt(sb));
		tmpItem.setMaxVal(ArmyText.readInt(sb));
		tmpItem.setCurVal(ArmyText.readInt(sb));
		return tmpItem;
	}

	public final String getFileName() {
		return "shop_daily_discount.csv";
	}

	public final long getKey(Object tmpItem) {
		return ((AttrRange) tmpItem).getMinVal();
	}

	public final long getOrder(Object tmpItem) {
		return ((AttrRange) tmpItem).getMaxVal();
	}

	@Override
	public final synchronized void init() throws GameException {
		super.init();
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			AttrRange tmpRange = (AttrRange) it.next();
			if (tmpRange.getMinVal() > maxDay) {
				maxDay = tmpRange.getMinVal();
			}
		}
	}
}
