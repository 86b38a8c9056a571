/*
 * Loads bonus rows from a CSV file into ActType objects keyed by id, and returns them as a list or
 * finds the first one of type 11.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.ActType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BonusPropTable extends CsvPropTable {
	/**
	 * This field is public and not final, so reassigning it changes the file that getFileName
	 * reports from then on.
	 */
	public static String fileName = "prop_bonus_client.csv";

	@Override
	public final Object parseRow(final String line) {
		return ActType.parse(line);
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	@Override
	public final Object getKey(Object obj) {
		ActType a = (ActType) obj;
		return a.getId();
	}
	
	/**
	 * Returns a new list, in whatever order dataMap.values() yields.
	 */
	public final List getAllBonuses(){
		List bonusList = new ArrayList();
		bonusList.addAll(dataMap.values());
		return bonusList;
	}
	public final ActType findUnitBonus(){
		List bonusList = new ArrayList();
		bonusList.addAll(dataMap.values());
		ActType bonus=null;
		// If several bonuses have type 11, which one is returned depends on the map's iteration
		// order.
		for (Iterator iterator = bonusList.iterator(); iterator.hasNext();) {
			bonus = (ActType) iterator.next();
			if(bonus.getType()==11){
				return bonus;
			}
		}
		return null;
	}
}
