/*
 * Lazily loaded holy_fief.csv HolyInfo entries keyed by id, with queries that filter the entries,
 * sort them by sort order and return their ids as Long, or return distinct zones and types as
 * ascending Integer lists. Every query goes through getEntries, so the first call reads the file.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HolyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ShopRule extends LazyCsvTable {

	@Override
	public final Object getKey(Object val) {
		return ((HolyInfo) val).getId();
	}

	@Override
	public final Object parseRow(String row) {
		return HolyInfo.parse(row);
	}

	@Override
	public final String getFileName() {
		return "holy_fief.csv";
	}

	public final String getHolyName(long holyId) {
		// An id absent from this table returns an empty name before the city cache is asked.
		if(!getEntries().containsKey(holyId))
			return "";
		try {
			// The name comes from CacheMgr.cityCache, not from this table's entry; a GameException
			// there also yields an empty name.
			HolyInfo info = (HolyInfo) CacheMgr.cityCache.get(holyId);
			// Entries of kind 1 get a fixed prefix before the name.
			return 1 == info.getKind() ? "圣都 " + info.getName() : info.getName();
		} catch (GameException e) {
			return "";
		}
	}

	/**
	 * Entries of both the kind and the zone are gathered, sorted ascending by sort order, then
	 * mapped to their ids, so the ids come out in sort order.
	 */
	public final List listByKindAndZone(byte kind, int zone) {
		List items = new ArrayList();
		List list = new ArrayList();
		for (Iterator it = getEntries().values().iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			if (info.getKind() == kind && info.getZone() == zone)
				list.add(info);
		}
		Collections.sort(list, new FiefOrderComparator(this));
		for (Iterator it = list.iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			items.add(Long.valueOf(info.getId()));
		}
		return items;
	}

	public final List listByType(int type) {
		List items = new ArrayList();
		List list = new ArrayList();
		for (Iterator it = getEntries().values().iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			// Only kind 3 entries count here, as in listCityTypes.
			if (info.getKind() == 3 && info.getType() == type)
				list.add(info);
		}
		Collections.sort(list, new FiefRankComparator(this));
		for (Iterator it = list.iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			items.add(Long.valueOf(info.getId()));
		}
		return items;
	}

	/**
	 * Distinct zones (the provinces of the garrison-city list) of all entries, ascending, as
	 * Integer.
	 */
	public final List getProvinceIds() {
		List list = new ArrayList();
		for (Iterator it = getEntries().values().iterator(); it.hasNext();) {
			Integer zone = Integer.valueOf(((HolyInfo) it.next()).getZone());
			if (!list.contains(zone))
				list.add(zone);
		}
		Collections.sort(list, new IntComparator(this));
		return list;
	}

	/**
	 * The ids, as Long, of the entries of that zone, in ascending sort order.
	 */
	public final List getCityIds(int zone) {
		List list = new ArrayList();
		for (Iterator it = getEntries().values().iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			if (info.getZone() == zone)
				list.add(info);
		}
		Collections.sort(list, new FiefOrderComparator(this));
		List items = new ArrayList();
		for (Iterator it = list.iterator(); it.hasNext();) {
			items.add(Long.valueOf(((HolyInfo) it.next()).getId()));
		}
		return items;
	}

	public final boolean containsId(Long cityId) {
		return getEntries().containsKey(cityId);
	}

	public final List listCityTypes() {
		List temp = new ArrayList();
		for (Iterator it = getEntries().values().iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			if (info.getKind() == 3)
				temp.add(info);
		}
		List list = new ArrayList();
		for (Iterator it = temp.iterator(); it.hasNext();) {
			HolyInfo info = (HolyInfo) it.next();
			// The contains check keeps each type once; the sort then orders the distinct types
			// ascending.
			if (!list.contains(Integer.valueOf(info.getType())))
				list.add(Integer.valueOf(info.getType()));
		}
		Collections.sort(list, new IntComparator(this));
		return list;
	}
}
