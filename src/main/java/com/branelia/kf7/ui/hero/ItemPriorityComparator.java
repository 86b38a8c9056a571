/*
 * Orders soul items like ItemOwnerComparator, except that a stack in slot 20241 sorts ahead of any
 * stack in another slot.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.ItemStack;

import java.util.Comparator;

final class ItemPriorityComparator implements Comparator{
	final BackpackPage owner;

	ItemPriorityComparator(BackpackPage page) {
		owner = page;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		ItemStack first = (ItemStack)lhs;
		ItemStack second = (ItemStack)rhs;
		// item 20241 is listed before all others
		if (first.getSlot() == 20241 && second.getSlot() != 20241) {
			return -1;
		}
		if (first.getSlot() != 20241 && second.getSlot() == 20241) {
			return 1;
		}
		// When both stacks are in slot 20241, or neither is, they are ranked by their entries'
		// quality and level.
		BaseEntry firstEntry = CacheMgr.heroSoulCache.createProp(first.getSlot());
		BaseEntry secondEntry = CacheMgr.heroSoulCache.createProp(second.getSlot());
		return BackpackPage.compareEntries(firstEntry, secondEntry);
	}
}
