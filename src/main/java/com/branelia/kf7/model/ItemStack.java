/*
 * Represents a held stack of one item: its item id, slot, quantity, enchant level and bind type.
 * The resolved item sits in a transient field. Stacks sort by slot and are equal by id. onResult
 * merges another stack's data into this one. getDetail fills the item lazily from the item cache,
 * which also covers a deserialized stack, whose transient fields come back null or false.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;

import java.io.Serializable;

public final class ItemStack implements ResultCallback, Serializable, Comparable {
	private long id;
	private int slot;
	private int quantity;
	private int enchantLevel;
	private int bindType;
	private transient ItemAction detail;
	private transient boolean dirty = false;
	private transient boolean loaded = false;

	public final void clearDirty() {
		this.dirty = false;
	}

	public final void setSlot(int param) {
		this.slot = param;
	}

	public final void setId(long param) {
		this.id = param;
	}

	public final void setDetail(ItemAction param) {
		this.detail = param;
	}

	@Override
	public final void onResult(Object r) {
		// Results that are not an ItemStack are ignored. bindType is not copied, and enchantLevel
		// is copied only when the other stack's is nonzero, so a zero there keeps this stack's
		// value.
		boolean isStack = r instanceof ItemStack;

		if (isStack) {
			ItemStack other = (ItemStack) r;
			this.id = other.id;
			this.quantity = other.quantity;
			this.slot = other.slot;
			boolean hasEnchant = other.enchantLevel != 0;
			if (hasEnchant) {
				this.enchantLevel = other.enchantLevel;
			}
			this.detail = other.detail;
		}
	}

	public final void setLoaded(boolean param) {
		this.loaded = param;
	}

	public final long getId() {
		return id;
	}

	public final void setQuantity(int param) {
		this.quantity = param;
	}

	public final int getSlot() {
		return slot;
	}

	public final void setBindType(int param) {
		this.bindType = param;
	}

	@Override
	public final int compareTo(Object o) {
		// Sorts ascending by slot, so slot 3 against slot 5 gives -2. A null argument gives 1,
		// which places this stack after it.
		ItemStack other = (ItemStack) o;
		int result;

		boolean isNull = other == null;
		if (isNull) {
			result = 1;
		} else {
			result = this.slot - other.slot;
		}

		return result;
	}

	/**
	 * The item; a stack made from the server's data knows only the item's id, and finds the item
	 * in the item table then. Null for an item the table lacks.
	 */
	public final ItemAction getDetail() {
		if (detail == null) {
			try {
				// The long id is narrowed to int for the lookup. A failed lookup leaves detail
				// null, so the next call tries again.
				detail = (ItemAction) CacheMgr.itemCache.get((int) id);
			} catch (GameException e) {
				// not in the item table
			}
		}
		return detail;
	}

	public final int getQuantity() {
		return quantity;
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
		ItemStack other = (ItemStack) obj;
		if (id != other.id) {
			return false;
		}
		return true;
	}

	public final int getBindType() {
		return bindType;
	}

	public final boolean isBound() {
		return bindType == 1;
	}

	@Override
	public final int hashCode() {
		// Folds the high 32 bits of id into the low ones, matching equals, which compares id
		// alone.
		return (int) (31 + (id ^ id >>> 32));
	}
}
