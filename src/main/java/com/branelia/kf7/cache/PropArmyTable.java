package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of unit (CacheMgr.fieldCache): ItemRecord rows of prop_army.csv, keyed by unit id.
 */
public final class PropArmyTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ItemRecord) row).getItemId());
	}

	@Override
	public final Object parseRow(String line) {
		return ItemRecord.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_army.csv";
	}

	/**
	 * Every unit kind in file order, in a new list.
	 */
	public final List getAll() {
		return new ArrayList(dataMap.values());
	}

	/**
	 * The unit kind of that id.
	 */
	public final ItemRecord getItem(int id) throws com.branelia.kf7.exception.GameException {
		return (ItemRecord) get(Integer.valueOf(id));
	}

	/**
	 * Whether the id is a unit kind whose troop carries a cost bar in battle: one with flag A set.
	 */
	public final boolean isHero(int id) {
		ItemRecord record = (ItemRecord) dataMap.get(Integer.valueOf(id));
		return record != null && record.isFlagA();
	}

	/**
	 * Whether the id is a general rather than a unit kind: no unit kind has it.
	 */
	public final boolean isGeneral(int id) {
		return !dataMap.containsKey(Integer.valueOf(id));
	}

	/**
	 * Whether the id is a summoned unit kind: one with a summon flag (flag C).
	 */
	public final boolean isSummon(int id) {
		ItemRecord record = (ItemRecord) dataMap.get(Integer.valueOf(id));
		return record != null && record.getFlagC() != 0;
	}
}
