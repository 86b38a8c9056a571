/*
 * Wraps an ItemEntry2 record with the TroopInfo and TroopDesc it resolves through CacheMgr caches.
 * The two factories differ only in how they find the TroopInfo, and both then look up the
 * TroopDesc by that TroopInfo's attack value. Identity rests on the record's id alone.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ItemEntry2;
import java.io.Serializable;

public final class Ownership implements Serializable {
	private TroopInfo def;
	private ItemEntry2 record;
	private TroopDesc profile;
	private int count;

	/**
	 * Looks the record's item id up directly in titleCache, and a GameException from any cache
	 * lookup passes to the caller.
	 */
	public static Ownership ofRecord(ItemEntry2 entry) throws GameException {
		Ownership ownership = new Ownership();
		ownership.setRecord(entry);
		TroopInfo def = (TroopInfo) CacheMgr.titleCache.get(entry.getItemId());

		ownership.setDef(def);
		TroopDesc profile = (TroopDesc) CacheMgr.troopDescCache
				.get(def.getAttack());

		ownership.setProfile(profile);
		return ownership;
	}

	public TroopInfo getDef() {
		return def;
	}

	public void setDef(TroopInfo def) {
		this.def = def;
	}

	public void setProfile(TroopDesc profile) {
		this.profile = profile;
	}

	public TroopDesc getProfile() {
		return this.profile;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public static Ownership ofSummary(ItemEntry2 entry) throws GameException {
		Ownership ownership = new Ownership();
		ownership.setRecord(entry);
		// Takes one extra step, using the item id to key armyRecordCache and the ArmyRecord's
		// troop id to key titleCache.
		ArmyRecord ownerRecord = (ArmyRecord) CacheMgr.armyRecordCache
				.get(entry.getItemId());
		TroopInfo def = (TroopInfo) CacheMgr.titleCache.get(ownerRecord.getTroopId());
		ownership.setDef(def);
		TroopDesc profile = (TroopDesc) CacheMgr.troopDescCache
				.get(def.getAttack());

		ownership.setProfile(profile);
		return ownership;
	}

	public void setRecord(ItemEntry2 record) {
		this.record = record;
	}

	/**
	 * Moves the shared record to another slot index, the value getRecordCount reads.
	 */
	public void setRecordValue(int value) {
		this.record.setIndex(Integer.valueOf(value));
	}

	public ItemEntry2 getRecord() {
		return this.record;
	}

	public int getRecordCount() {
		return this.record.getIndex();
	}

	public int getCount() {
		return this.count;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ownership other = (Ownership) obj;
		// Equal when the record ids match, so two wrappers of the same record with different
		// counts or profiles are equal.
		return this.record.getId().longValue() == other.record.getId()
				.longValue();
	}

	public int hashCode() {
		long id = this.record.getId().longValue();
		// Folds the 64-bit id into 32 bits by XOR of its high and low halves, consistent with
		// equals on id.
		return (int) (id ^ (id >>> 32));
	}
}
