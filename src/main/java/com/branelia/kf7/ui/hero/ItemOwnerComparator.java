/*
 * Orders soul items by turning each stack's slot into an entry through heroSoulCache and ranking
 * the entries with BackpackPage.compareEntries, so slots without an entry sort last.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.ItemStack;

import java.util.Comparator;

final class ItemOwnerComparator implements Comparator{
	final BackpackPage owner;

	ItemOwnerComparator(BackpackPage page) {
		owner = page;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		ItemStack first = (ItemStack)lhs;
		ItemStack second = (ItemStack)rhs;
	  BaseEntry firstEntry = CacheMgr.heroSoulCache.createProp(first.getSlot());
	  BaseEntry secondEntry = CacheMgr.heroSoulCache.createProp(second.getSlot());
	  return BackpackPage.compareEntries(firstEntry, secondEntry);
	}
}
