/*
 * Loads CampaignType rows from "prop_act_type.csv", keyed by index, and lists those the current
 * player's level has reached.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignType;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PropActTypeTable extends CsvPropTable {
	public static String fileName = "prop_act_type.csv";

	public Object getKey(Object row) {
		return Integer.valueOf(((CampaignType) row).getIndex());
	}

	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		CampaignType e = new CampaignType();
		e.setIndex(ArmyText.readInt(sb));
		e.setTitle(ArmyText.readString(sb));
		// The enabled column is read as a byte and counts as true only when it is 1.
		e.setEnabled((1 == ArmyText.readByte(sb)) ? true : false);
		e.setCount(ArmyText.readInt(sb));
		e.setSubtitle(ArmyText.readString(sb));
		e.setDescription(ArmyText.readString(sb));
		e.setUrl(ArmyText.readString(sb));
		return e;
	}

	public String getFileName() {
		return fileName;
	}

	public List getAvailableTypes() {
		ArrayList temp = new ArrayList();
		Iterator itor = dataMap.entrySet().iterator();

		while (itor.hasNext()) {
			CampaignType item = (CampaignType) ((Map.Entry) itor.next()).getValue();

			// count acts as a minimum level: a level-20 player skips a type with count 25 but
			// keeps one with count 20.
			if (GameSession.player.getLevel() < item.getCount()) {
				continue;
			}

			temp.add(item);
		}

		// Sorting by index gives a fixed display order, whatever order dataMap iterates in.
		Collections.sort(temp, new PropActTypeComparator(this));
		return temp;
	}
}
