package com.branelia.kf7.util;

import com.branelia.kf7.model.ArmItem;

import java.util.Iterator;
import java.util.List;

/**
 * What troops cost to keep.
 */
public final class CostUtil {
	private CostUtil() {
	}

	/**
	 * The food the troops eat in an hour: each unit its food cost (ItemRecord.getCostA) in
	 * thousandths, summed over the troops and then divided once; 0 without troops.
	 */
	public static int calcFoodCost(List troops) {
		long total = 0;
		if (troops != null) {
			for (Iterator it = troops.iterator(); it.hasNext();) {
				ArmItem troop = (ArmItem) it.next();
				total += (long) troop.getCount() * troop.getRecord().getCostA();
			}
		}
		return (int) (total / 1000);
	}
}
