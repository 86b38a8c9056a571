/*
 * Wraps a ShopRule together with id, item and extra lists and a flags value. Unlock and active
 * checks go to the ShopRule, and getSortedIds sorts the id list in place with ItemSortComparator
 * against that same rule. List getters hand back a new empty list when the field is null, so
 * anything added to that result is lost.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.BagRecord;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.ItemSlot;
import com.branelia.kf7.proto.ShopRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ItemBag {
	private int count;
	ShopRule info;
	private List ids;
	private List items;
	private List extras;
	private int flags;

	/**
	 * Maps each slot to the base id of its item; a null list gives an empty list.
	 */
	public static List<Integer> toIds(List<ItemSlot> slots) {
		List<Integer> ids = new ArrayList<Integer>();
		if (null != slots) {
			for (ItemSlot slot : slots)
				ids.add(Integer.valueOf(slot.getItem().getBase().getId().intValue()));
		}
		return ids;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setInfo(ShopRule info) {
		this.info = info;
	}

	/**
	 * Shares the parent's list references instead of copying them, so later edits through either
	 * bag show in both. Null lists become new empty lists.
	 */
	public final void copyFrom(ItemBag parent) {
		if (parent == null)
			return;
		info = parent.info;
		ids = parent.ids == null ? new ArrayList() : parent.ids;
		items = parent.items == null ? new ArrayList() : parent.items;
		extras = parent.extras == null ? new ArrayList() : parent.extras;
		flags = parent.flags;
	}

	public final void setIds(List ids) {
		this.ids = ids;
	}

	public final ShopRule getInfo() {
		return info;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final boolean hasSkill(int skillId) {
		return ids == null ? false : ids.contains(new Integer(skillId));
	}

	public final List getIds() {
		return (ids == null) ? new ArrayList() : ids;
	}

	public final void setExtras(List extras) {
		this.extras = extras;
	}

	/**
	 * Precondition: info is non-null.
	 */
	public final boolean hasHero(int officerId) {
		return this.info.isEntryActive(officerId);
	}

	// 排序
	public final List getSortedIds() {
		// Locks on the id list itself, so ids must be non-null. Without info the list comes back
		// unsorted.
		synchronized (ids) {
			if (info != null)
				Collections.sort(this.ids, new ItemSortComparator(this));
		}
		return ids;
	}

	public final boolean isUnlocked(int itemId) {
		return info.isEntryUnlocked(itemId);
	}

	public final List getItems() {
		return (items == null) ? new ArrayList() : items;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final List getExtras() {
		return (extras == null) ? new ArrayList() : extras;
	}

	/**
	 * Removes only the first record with a matching item id and then stops.
	 */
	public final void removeItem(int itemDefId) {
		if ((items == null) || items.isEmpty())
			return;
		for (Iterator it = items.iterator(); it.hasNext();) {
			BagRecord r = (BagRecord) it.next();
			if (r.getItemId() == itemDefId)
				it.remove();
			else
				continue;
			return;
		}
	}

	public final int getFlags() {
		return flags;
	}

	/**
	 * Removes only the first entry with a matching slot and then stops.
	 */
	public final void removeExtra(int slot) {
		if ((extras == null) || extras.isEmpty())
			return;
		for (Iterator it = extras.iterator(); it.hasNext();) {
			ItemEntry r = (ItemEntry) it.next();
			if (r.getSlot() == slot)
				it.remove();
			else
				continue;
			return;
		}
	}
}
