package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.CountEntry;
import com.branelia.kf7.proto.Detail2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A number of units of one kind: the unit id (a key of the field cache) and the count. Two items
 * are equal when both id and count match.
 */
public final class ArmItem implements java.io.Serializable {
	private int id;
	private int count;

	public ArmItem(int id, int count) {
		this.id = id;
		this.count = count;
	}

	/**
	 * A null entry gives null.
	 */
	public static ArmItem fromProto(CountEntry entry) {
		return entry == null ? null : new ArmItem(entry.getId(), entry.getCount().intValue());
	}

	/**
	 * One item per entry, in order; a null list gives an empty list.
	 */
	public static List fromList(List entries) {
		List result = new ArrayList();
		if (entries != null) {
			for (Iterator it = entries.iterator(); it.hasNext();) {
				result.add(fromProto((CountEntry) it.next()));
			}
		}
		return result;
	}

	/**
	 * The items of a detail; a null detail gives an empty list.
	 */
	public static List fromList(Detail2 detail) {
		return detail == null ? new ArrayList() : fromList(detail.getItems());
	}

	/**
	 * One CountEntry per item, in order, for a request; a null list gives an empty list.
	 */
	public static List toMessages(List items) {
		List result = new ArrayList();
		if (items != null) {
			for (Iterator it = items.iterator(); it.hasNext();) {
				ArmItem item = (ArmItem) it.next();
				result.add(new CountEntry().setId(Integer.valueOf(item.id))
						.setCount(Integer.valueOf(item.count)));
			}
		}
		return result;
	}

	public final int getId() {
		return id;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void addCount(int count) {
		this.count += count;
	}

	/**
	 * The unit's record from the field cache, or null when the id is not there.
	 */
	public final ItemRecord getRecord() {
		try {
			return (ItemRecord) CacheMgr.fieldCache.get(id);
		} catch (GameException e) {
			return null;
		}
	}

	public final ArmItem copy() {
		return new ArmItem(id, count);
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ArmItem)) {
			return false;
		}
		ArmItem other = (ArmItem) obj;
		return id == other.id && count == other.count;
	}

	@Override
	public final int hashCode() {
		return 31 * id + count;
	}
}
