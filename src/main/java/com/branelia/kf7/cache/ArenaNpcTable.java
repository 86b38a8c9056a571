/*
 * Parses "arena_npc.csv" rows of four integers into ArenaNpc objects and turns the rows for a
 * given level into ArmItem targets.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.ArenaNpc;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArenaNpcTable extends CsvPropLoader {
	public static String fileName = "arena_npc.csv";

	@Override
	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArenaNpc npc = new ArenaNpc();
		// Column order is left, top, right, bottom; getNpcs reads left as the level and top as a
		// flag that must be 1, and builds targets from right and bottom.
		npc.setLeft(ArmyText.readInt(sb));
		npc.setTop(ArmyText.readInt(sb));
		npc.setRight(ArmyText.readInt(sb));
		npc.setBottom(ArmyText.readInt(sb));
		return npc;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	/**
	 * Calls load() before scanning, so rows are read on first use. Keeps rows whose left equals
	 * level and whose top is exactly 1, and returns a new list of ArmItem(right, bottom) in row
	 * order, empty when none match.
	 */
	public List getNpcs(int level) throws GameException {
		ArrayList temp = new ArrayList();
		load();
		Iterator itor = rows.iterator();

		while (itor.hasNext()) {
			ArenaNpc npc = (ArenaNpc) itor.next();
			if (npc.getLeft() == level && npc.getTop() == 1) {
				temp.add(npc);
			}
		}

		ArrayList targets = new ArrayList();
		if (temp.size() != 0) {
			Iterator it = temp.iterator();

			while (it.hasNext()) {
				ArenaNpc npc0 = (ArenaNpc) it.next();
				targets.add(new ArmItem(npc0.getRight(), npc0.getBottom()));
			}
		}

		return targets;
	}
	
    public long getOrder(Object row) {
        return (long)((ArenaNpc)row).getTop();
    }

	@Override
    public long getKey(Object row) {
        return (long)((ArenaNpc)row).getLeft();
    }
}
