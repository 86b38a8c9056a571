/*
 * Turns the player's type-2 item stacks into exchange options. Each option pairs an item from the
 * item cache with a group list from the stack cache. It also keeps a count that starts at the
 * stack's quantity. filterCandidates lowers that count once for each of the three selections
 * holding the same item id, and returns only options still above zero. joinNames renders an
 * option's entries as hero labels, and reset clears an option so that hasItem is false.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeOption {
	private ItemAction item = new ItemAction();
	private List entries = new ArrayList();
	private int quota;
	private int remaining;

	public ExchangeOption() {
	}

	/**
	 * If the item lookup throws, the later assignments are skipped. The item stays the default
	 * id-0 instance, entries stays empty and remaining stays 0, so filterCandidates drops the
	 * option in its last pass.
	 */
	private ExchangeOption(int itemId, List entries, int quota) {
		try {
			this.item = (ItemAction) CacheMgr.itemCache.get(itemId);
			this.entries = entries;
			this.quota = quota;
			this.remaining = quota;
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	// Builds the options for type-2 stacks, counts down each one already picked in
	// the three given slots and drops those with nothing left.
	public static List filterCandidates(ExchangeOption o1, ExchangeOption o2,
			ExchangeOption o3) {
		List all = GameSession.heroes.getItemsByType(2);
		List res = new ArrayList();

		Iterator it = all.iterator();
		while (it.hasNext()) {
			ItemStack is = (ItemStack) it.next();
			// The stack's slot value is the key for the group cache here and for the item cache in
			// the constructor. A stack with no group, or an empty one, yields no option.
			if (CacheMgr.itemStackCache.containsId(is.getSlot())) {
				List l = CacheMgr.itemStackCache.getGroup((long) is.getSlot());
				boolean isEmpty = l == null || l.size() == 0;
				if (!isEmpty) {
					res.add(new ExchangeOption(is.getSlot(), l, is.getQuantity()));
				}
			}
		}

		Iterator it1 = res.iterator();
		while (it1.hasNext()) {
			ExchangeOption o = (ExchangeOption) it1.next();
			int gid = o.item.getId();
			// o1, o2 and o3 must not be null. A slot counts only with an item of positive id, and
			// matching is by id, so every option holding that item is decremented.
			boolean selected = o1.item != null && o1.item.getId() > 0;
			boolean matches = selected && o1.item.getId() == gid;
			if (matches) {
				o.remaining--;
			}
		}

		Iterator it2 = res.iterator();
		while (it2.hasNext()) {
			ExchangeOption o = (ExchangeOption) it2.next();
			int gid = o.item.getId();
			boolean selected = o2.item != null && o2.item.getId() > 0;
			boolean matches = selected && o2.item.getId() == gid;
			if (matches) {
				o.remaining--;
			}
		}

		Iterator it3 = res.iterator();
		while (it3.hasNext()) {
			ExchangeOption o = (ExchangeOption) it3.next();
			int gid = o.item.getId();
			boolean selected = o3.item != null && o3.item.getId() > 0;
			boolean matches = selected && o3.item.getId() == gid;
			if (matches) {
				o.remaining--;
			}
		}

		// Example: a stack of quantity 2 picked in o1 and o3 ends at 0 and is removed, while
		// quantity 3 keeps 1.
		Iterator it4 = res.iterator();
		while (it4.hasNext()) {
			ExchangeOption o = (ExchangeOption) it4.next();
			boolean exhausted = o.remaining <= 0;
			if (exhausted) {
				it4.remove();
			}
		}

		return res;
	}

	public final ItemAction getItem() {
		return item;
	}

	public final void setItem(ItemAction param) {
		this.item = param;
	}

	public final void setEntries(List param) {
		this.entries = param;
	}

	public final List getEntries() {
		return entries;
	}

	public final int getRemaining() {
		return remaining;
	}

	public final void reset() {
		this.item = new ItemAction();
		this.entries.clear();
		this.quota = 0;
		this.remaining = 0;
	}

	public final boolean hasItem() {
		return item != null && item.getId() > 0;
	}

	public final String joinNames() {
		boolean isEmpty = entries == null || entries.size() == 0;
		if (isEmpty) {
			return "";
		}

		StringBuilder sb = new StringBuilder();

		// Each entry is read as a Bonus whose id keys the hero cache, and an entry whose lookup
		// throws is skipped. The rest are joined with a full-width comma, so labels A and B give
		// A，B.
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			Bonus b = (Bonus) it.next();
			try {
				Hero hero = CacheMgr.heroCache.get(Integer.valueOf(b.getId()));
				sb.append(hero.getLabel()).append("，");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}

		if (sb.length() > 1) {
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}
}
