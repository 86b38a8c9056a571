/*
 * Maps "prop_act_spoils.csv" rows to RewardEntry objects, keyed by id and ordered by count.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.RewardEntry;
import com.branelia.kf7.util.ArmyText;

import java.util.List;

public final class PropActSpoilsTable extends CsvPropLoader {
	public static String fileName = "prop_act_spoils.csv";

	@Override
	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		RewardEntry e = new RewardEntry();
		e.setId(ArmyText.readInt(sb));
		e.setCount(ArmyText.readInt(sb));
		e.setType(ArmyText.readInt(sb));
		e.setValue(ArmyText.readInt(sb));
		// The fifth column counts as true only when it is exactly 1; any other value gives false.
		e.setFlag((1 == ArmyText.readInt(sb)) ? true : false);
		return e;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	/**
	 * True only when the group for id exists and holds at least one entry.
	 */
	public boolean hasSpoils(int id) {
		List l = getGroup((long) id);
		return l != null && l.size() != 0;
	}

    public long getOrder(Object row) {
        return (long)((RewardEntry)row).getCount();
    }

    public long getKey(Object row) {
        return (long)((RewardEntry)row).getId();
    }
}
