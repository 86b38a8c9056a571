/*
 * Wraps one siege listing: an id and an optional ProductionTask record, built either from a record
 * (the id is copied from its uid) or from a SiegeEntryMsg. getMergedUnits sums the record's
 * ArmItem counts per unit id. toReport copies record fields into an Army for display and expects
 * the record to be present. Entries are ordered by id through compareTo.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.SiegeEntryMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SiegeEntry implements Comparable {
	private long id;
	private ProductionTask cityRecord;

	public SiegeEntry() {
	}

	public SiegeEntry(ProductionTask record) {
		cityRecord = record;
		id = cityRecord.getUid();
	}

	public static SiegeEntry fromMessage(SiegeEntryMsg msg)
			throws GameException {
		SiegeEntry entry = new SiegeEntry();
		entry.id = msg.getId();
		// The record stays null when the message lacks it or its data; getMergedUnits then returns
		// an empty list.
		if (msg.hasRecord() && msg.getRecord().hasData())
			entry.cityRecord = ProductionTask.fromMessage(msg.getRecord()
					.getData());
		return entry;
	}

	/**
	 * Adds each item's count into map under its id. A first occurrence is stored as a new ArmItem,
	 * so later additions change that new item and not the record's own items. Example: items (id
	 * 5, count 10) and (id 5, count 3) leave one entry for id 5 with count 13.
	 */
	private static void mergeUnits(Map map, List list) {
		Iterator it = list.iterator();
		do {
			if (!it.hasNext())
				break;
			ArmItem item = (ArmItem) it.next();
			if (map.containsKey(item.getId())) {
				ArmItem item1 = (ArmItem) map.get(item.getId());
				int cnt = item1.getCount();
				item1.setCount(item.getCount() + cnt);
			} else {
				ArmItem item2 = new ArmItem(item.getId(), item.getCount());
				map.put(item2.getId(), item2);
			}
		} while (true);
	}

	/**
	 * Returns one ArmItem per distinct unit id, in HashMap iteration order, so callers cannot rely
	 * on any ordering.
	 */
	public final List getMergedUnits() {
		Map map = new HashMap();
		if (cityRecord != null)
			mergeUnits(map, cityRecord.getItems());
		List list = new ArrayList();
		Map.Entry entry;
		for (Iterator it = map.entrySet().iterator(); it.hasNext(); list
				.add(entry.getValue()))
			entry = (Map.Entry) it.next();

		return list;
	}

	public final long getId() {
		return id;
	}

	public final ProductionTask getRecord() {
		return cityRecord;
	}

	@Override
	public final int compareTo(Object obj) {
		SiegeEntry other = (SiegeEntry) obj;
		// A three-way comparison avoids casting the long difference to int, which could overflow
		// for ids far apart.
		return id < other.id ? -1 : (id == other.id ? 0 : 1);
	}

	public final Army toReport() {
		Army army = new Army();
		army.setArmyId(id);
		army.setOwnerId(cityRecord.getLevel());
		army.setCityInfo(cityRecord.getType());
		army.setFormation(cityRecord.getConfig());
		army.setReward(cityRecord.getPrimaryReward());
		army.setPower(cityRecord.getTotalValue());
		army.setState(cityRecord.getCost());
		army.setProgress(cityRecord.getTime());
		army.setActionType(cityRecord.getFinish());
		army.setPendingCount(cityRecord.getRewardCount());
		army.setSideId(cityRecord.getSideId());
		// A failing refresh or reload only prints the stack trace; the army is still returned with
		// the fields set above.
		try {
			army.refreshTarget();
			army.reloadInfo();
		} catch (GameException e) {
			e.printStackTrace();
		}
		// Session map info is attached only when the army is in a player city and the record's
		// level equals the current player's cache id.
		if (army.isInPlayerCity()
				&& cityRecord.getLevel() == GameSession.player
						.getCacheId())
			army.setMapInfo(GameSession.cityInfo);
		return army;
	}

	/**
	 * The battle of this siege in the player's battle list (GameSession.missionManager), or null.
	 */
	public final BattleInfo getBattleInfo() {
		return (BattleInfo) com.branelia.kf7.cache.GameSession.missionManager.getEntries()
				.get(Long.valueOf(id));
	}
}
