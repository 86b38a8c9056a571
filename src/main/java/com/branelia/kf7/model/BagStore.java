/*
 * Groups item stacks into lists keyed by the level of each stack's detail, and creates a list the
 * first time a level is used. getItemsByType drops stacks with a quantity of zero or less before
 * it returns the live list. addStack merges a stack into an existing one with the same id.
 */
package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BagStore {

	private HashMap itemsByType = new HashMap();

	/**
	 * Assumes a list for type already exists; getItemsByType creates one before it calls this.
	 */
	private void removeEmpty(int type) {
		for (Iterator it = ((List) this.itemsByType.get(type)).iterator(); it.hasNext();) {
			ItemStack item = (ItemStack) it.next();
			if (item.getQuantity() > 0)
				continue;
			it.remove();
		}
	}

	/**
	 * Searches only the list for the definition's level, matches slot against the definition id,
	 * and returns null if nothing matches.
	 */
	public final ItemStack findByDef(ItemAction itemDef) {
		for (Iterator it = getItemsByType(itemDef.getLevel()).iterator(); it.hasNext();) {
			ItemStack item = (ItemStack) it.next();
			if (item.getSlot() == itemDef.getId())
				return item;
		}
		return null;
	}

	public final List getType4Items() {
		return getItemsByType(4);
	}

	public final List getItemsByType(int type) {
		if (!this.itemsByType.containsKey(type))
			this.itemsByType.put(type, new ArrayList());
		removeEmpty(type);
		return (List) this.itemsByType.get(type);
	}

	public final void addItem(ItemStack item) {
		int level = item.getDetail().getLevel();
		if (!this.itemsByType.containsKey(level))
			this.itemsByType.put(level, new ArrayList());
		((List) this.itemsByType.get(level)).add(item);
	}

	/**
	 * Scans every level and returns the first stack whose slot matches, without dropping empty
	 * stacks first.
	 */
	public final ItemStack findById(int slot) {
		for (Iterator it = this.itemsByType.entrySet().iterator(); it.hasNext();) {
			for (Iterator it_1 = ((List) ((Map.Entry) it.next()).getValue()).iterator(); it_1.hasNext();) {
				ItemStack res = (ItemStack) it_1.next();
				if (res.getSlot() == slot)
					return res;
			}
		}
		return null;
	}

	public final List getType3Items() {
		return getItemsByType(3);
	}

	/**
	 * A negative quantity subtracts: 5 plus -5 gives 0, which removes the entry. A stack with no
	 * id match and a quantity of zero or less is not added.
	 */
	public final void addStack(ItemStack stack) {
		int type = stack.getDetail().getLevel();
		if (!this.itemsByType.containsKey(type))
			this.itemsByType.put(type, new ArrayList());
		List items = getItemsByType(type);
		for (Iterator it = items.iterator(); it.hasNext();) {
			ItemStack is = (ItemStack) it.next();
			if (is.getId() != stack.getId())
				continue;
			is.setQuantity(is.getQuantity() + stack.getQuantity());
			if (is.getQuantity() <= 0)
				it.remove();
			return;
		}
		if (stack.getQuantity() <= 0)
			return;
		items.add(stack);
	}

	/**
	 * Counts the stacks at every level except 4, including empty stacks that have not been dropped
	 * yet.
	 */
	public final int countNonDefault() {
		int count = 0;
		for (Iterator it = itemsByType.keySet().iterator(); it.hasNext();) {
			int level = ((Integer) it.next()).intValue();
			if (level == 4)
				continue;
			count = ((List) this.itemsByType.get(level)).size() + count;
		}
		return count;
	}
}
