/*
 * Helpers that work on raw, untyped lists of game model objects. They look up one element by id,
 * deep-copy a list, and remove from one list what another contains. Three near-identical routines
 * fold one list of counted entries into another by summing counts on id matches. Every method
 * casts elements to the type it expects, so a list holding anything else fails with
 * ClassCastException.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.CountEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListUtil {
	/**
	 * Linear scan that returns the first Hero whose unboxed id equals id, or null when none match.
	 */
	@SuppressWarnings("unchecked")
	public static Hero findItemById(List items, int id) {
		Iterator<Hero> iter = items.iterator();
		Hero tmp = null;
		while (iter.hasNext()) {
			Hero item = iter.next();
			if (item.getId().intValue() == id) {
				tmp = item;
				break;
			}
		}
		return tmp;
	}

	/**
	 * Copies by Java serialization round trip, so the list and everything it reaches must be
	 * Serializable. Any failure is rethrown as IllegalStateException. A null src yields a new
	 * empty ArrayList, never null.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List deepCopy(List src)  {
		List dest = null;

		try {
			if (src != null) {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(byteOut);
				out.writeObject(src);
				out.close();

				ByteArrayInputStream byteIn = new ByteArrayInputStream(
						byteOut.toByteArray());
				ObjectInputStream in = new ObjectInputStream(byteIn);
				dest = (List) in.readObject();
				in.close();
			}

			if (dest == null) {
				dest = new ArrayList();
			}

			return dest;
		} catch (Exception e) {
			throw new IllegalStateException("deep copy failed", e);
		}
	}

	/**
	 * Removes from src, in place through its iterator, every element that trg.contains reports, so
	 * src must support removal. Cost is size(src) times the cost of contains on trg.
	 */
	@SuppressWarnings("unchecked")
	public static void removeContained(List src, List trg) {
		Iterator iter = src.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (trg.contains(obj)) {
				iter.remove();
			}
		}
	}

	/**
	 * Returns the first element whose type id equals bid, or null.
	 */
	public static ArmyStats findArmyStatsById(List List, int bid) {
		Iterator iter = List.iterator();
		ArmyStats item;
		while (iter.hasNext()) {
			item = (ArmyStats) iter.next();
			if (item.getTypeId() == bid) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Adds src counts into dst entries whose ids match under !=, and appends unmatched src entries
	 * to dst by reference. For example, src [id 3 count 2, id 3 count 5] into an empty dst adds
	 * the first object, then adds 5 to it, so dst and src both now show that object with count 7.
	 */
	public static void mergeCountEntries(List src, List dst) {
		if ((src == null) || (src.size() == 0)) {
			return;
		}
		Iterator srcIter = src.iterator();
		Iterator dstIter;
		while (srcIter.hasNext()) {
			CountEntry srcItem = (CountEntry) srcIter.next();
			boolean merged = false;
			dstIter = dst.iterator();
			while (dstIter.hasNext()) {
				CountEntry dstItem = (CountEntry) dstIter.next();
				if (dstItem.getId() != srcItem.getId()) {
					continue;
				}
				dstItem
						.setCount(dstItem.getCount().intValue()
								+ srcItem.getCount().intValue());
				merged = true;
				break;
			}
			if (!merged) {
				dst.add(srcItem);
			}
		}
	}

	/**
	 * Same merge as mergeCountEntries, including the appended objects being shared with src.
	 */
	public static void mergeAmountEntries(List src, List dst) {
		if ((src == null) || (src.size() == 0)) {
			return;
		}
		Iterator srcIter = src.iterator();
		Iterator dstIter;
		while (srcIter.hasNext()) {
			CountEntry srcItem = (CountEntry) srcIter.next();
			boolean merged = false;
			dstIter = dst.iterator();
			while (dstIter.hasNext()) {
				CountEntry dstItem = (CountEntry) dstIter.next();
				if (dstItem.getId() != srcItem.getId()) {
					continue;
				}
				dstItem.setCount(dstItem.getCount().intValue()
						+ srcItem.getCount().intValue());
				merged = true;
				break;
			}
			if (!merged) {
				dst.add(srcItem);
			}
		}
	}

	/**
	 * Same merge for ArmItem, summing counts directly.
	 */
	public static void mergeArmItemCounts(List src, List dst) {
		if ((src == null) || (src.size() == 0)) {
			return;
		}
		Iterator srcIter = src.iterator();
		Iterator dstIter;
		while (srcIter.hasNext()) {
			ArmItem srcItem = (ArmItem) srcIter.next();
			boolean merged = false;
			dstIter = dst.iterator();
			while (dstIter.hasNext()) {
				ArmItem dstItem = (ArmItem) dstIter.next();
				if (dstItem.getId() != srcItem.getId()) {
					continue;
				}
				dstItem.setCount(dstItem.getCount() + srcItem.getCount());
				merged = true;
				break;
			}
			if (!merged) {
				dst.add(srcItem);
			}
		}
	}
}
